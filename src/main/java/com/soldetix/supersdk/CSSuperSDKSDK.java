/*
 * Bridges the LYSDK framework to LdSdkManger. initSDK reads the LdInfo keys from SDKParams, starts
 * the SDK and ties the float view and release to activity pause, resume and destroy. Login, pay,
 * exit, real-name and consent results from LdSdkManger are turned into LYSDK calls with fixed
 * result codes. mUid is filled on a successful login and later sent by submitExtraData. So login
 * should succeed first, or the game info goes out with a null uid. The consent flag is static and
 * shared by all callers.
 */
package com.soldetix.supersdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdInfo;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;
import com.ld.sdk.account.api.UserEmpowerCallback;
import com.ld.sdk.account.api.VerifyIdCardListener;
import com.ly.sdk.ActivityCallbackAdapter;
import com.ly.sdk.LYSDK;
import com.ly.sdk.PayParams;
import com.ly.sdk.SDKParams;
import com.ly.sdk.UserExtraData;
import com.ly.sdk.log.Log;
import com.ly.sdk.protocol.IProtocolListener;
import com.ly.sdk.verify.LRealNameInfo;

import java.util.Calendar;

import org.json.JSONObject;

public class CSSuperSDKSDK {
	private static CSSuperSDKSDK instance = null;
	/**
	 * Lives only in memory. It is reset when the process restarts, and this class never reads the
	 * "protocolstate" preference it writes.
	 */
	private static boolean userEmpower = false;
	/**
	 * Set only by a successful login callback and read by submitExtraData.
	 */
	private String mUid = null;

	public static synchronized CSSuperSDKSDK getInstance() {
		if (instance == null) {
			instance = new CSSuperSDKSDK();
		}
		return instance;
	}

	/**
	 * The init outcome arrives later through the callback. The catch only covers exceptions thrown
	 * while setting up, such as a failing SDKParams lookup.
	 */
	public void initSDK(Activity activity,SDKParams sdkParams) {
		try {
			LdInfo info = new LdInfo();
			info.gameId = sdkParams.getString("GAME_ID");
			info.channel = sdkParams.getString("CHANNEL_ID");
			info.sunChannel = sdkParams.getString("SUN_CHANNEL_ID");
			info.appSecret = sdkParams.getString("LD_APP_SECRET");
			Log.d("LYSDK", "gameID:"+info.gameId+";channel:"+info.channel+";subChannel:"+info.sunChannel);
			LdSdkManger.getInstance().init(LYSDK.getInstance().getContext(), info, new InitCallBack() {
						@Override
						public void callback(int code, String msg) {
							Log.d("LYSDK", "init result. code:"+code+";msg:"+msg);
							// Code 0 is reported as onResult(1, "init success"). Any other code is
							// reported as onResult(2, "init failed").
							if (code == 0) {
								LYSDK.getInstance().onResult(1,"init success");
							} else {
								LYSDK.getInstance().onResult(2,"init failed");
							}
						}
					});
			// Registered right after init is requested, so the float view follows the activity's
			// pause and resume, and onDestroy releases the SDK.
			LYSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
						@Override
						public void onPause() {
							LdSdkManger.getInstance().hideFlowView(LYSDK
									.getInstance().getContext());
						}

						@Override
						public void onResume() {
							LdSdkManger.getInstance().showFloatView(LYSDK
									.getInstance().getContext());
						}

						@Override
						public void onDestroy() {
							LdSdkManger.getInstance().DoRelease(LYSDK
									.getInstance().getContext());
						}
					});
		} catch (Exception e) {
			LYSDK.getInstance().onResult(2, "init failed");
			e.printStackTrace();
		}
	}

	public void login() {
		try {
			LdSdkManger.getInstance().showLoginView(
					LYSDK.getInstance().getContext(), new LoginCallBack() {
						@Override
						public void callback(int code, String uid,
								String timestamp, String sign, String decs) {
							Log.d("LYSDK", "登录返回--\ncode:"+code+"\nuid: "+uid+"\ntimestamp:"+timestamp+"\nsign:"+sign+"\ndesc:"+decs);

							// On code 0, uid, timestamp and sign are wrapped in JSON with version
							// "2" for onLoginResult. If building the JSON throws, no result is
							// reported at all.
							if (code == 0) {
								mUid = uid;
								JSONObject json;
								try {
									json = new JSONObject();
									json.put("uid", uid);
									json.put("timestamp", timestamp);
									json.put("sign", sign);
									json.put("version", "2");
									LYSDK.getInstance().onLoginResult(
											json.toString());
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else if (code == 1) {
								LYSDK.getInstance().onResult(5, "login failed");
							} else if (code == 2) {
								LYSDK.getInstance().onLogout();
							} else if (code == 3) {
								LYSDK.getInstance().onLogout();
							}
						}
					});
		} catch (Exception e) {
			LYSDK.getInstance().onResult(5, "login failed");
			e.printStackTrace();
		}
	}

	public void pay(PayParams data) {
		try {
			LdPayInfo ldPayInfo = new LdPayInfo();
			ldPayInfo.orderId = data.getOrderID();
			// Concatenation turns the price into its string form. For example, a getPrice() of 6
			// gives "6".
			ldPayInfo.amount = data.getPrice() +"";
			// Description and name both come from getProductName, and an empty name becomes "" in
			// both.
			ldPayInfo.productDesc = TextUtils.isEmpty(data.getProductName()) ? ""
							: data.getProductName();// 物品描述
			ldPayInfo.productName = TextUtils.isEmpty(data.getProductName()) ? ""
							: data.getProductName();// 物品名称
			// Missing role id, role name and server name fall back to "无", and a missing server id
			// falls back to "0".
			ldPayInfo.roleId = TextUtils.isEmpty(data.getRoleId()) ? "无"
							: data.getRoleId();
			ldPayInfo.roleName = TextUtils.isEmpty(data.getRoleName()) ? "无"
					: data.getRoleName();
			ldPayInfo.serverId = TextUtils.isEmpty(data.getServerId()) ? "0"
					: data.getServerId();
			ldPayInfo.serverName = TextUtils.isEmpty(data.getServerName()) ? "无"
							: data.getServerName();
			LdSdkManger.getInstance().showChargeView(LYSDK.getInstance().getContext(), ldPayInfo, new PayCallback() {
						@Override
						public void callback(int code, String uid,
								String billno, String timestamp, String decs) {
							Log.i("LYSDK", "pay result. code:" + code + " uid: "
									+ uid + " timestamp " + timestamp
									+ " decs " + decs);
							// Code 0 maps to onResult(10). Codes 1 and 2 both map to onResult(11).
							// Any other code gets no callback, unlike the catch below, which
							// always reports 11.
							if (code == 0) {
								LYSDK.getInstance().onResult(10, "pay success");
							} else if (code == 1) {
								LYSDK.getInstance().onResult(11, "sdk pay failed.");
							} else if (code == 2) {
								LYSDK.getInstance().onResult(11, "sdk pay failed.");
							}
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
			LYSDK.getInstance().onResult(11, "sdk pay failed.");
		}
	}

	public void exit() {

		LdSdkManger.getInstance().showExitView(LYSDK.getInstance().getContext(), new ExitCallBack() {
					@Override
					public void onFinish(int code, String msg) {
						// Code 0 reports onExit(36). Every other code reports onExit(37).
						if (code == 0) {
							LYSDK.getInstance().onExit(36);
						} else {
							LYSDK.getInstance().onExit(37);
						}
					}
				});

	}

	public void submitExtraData(final UserExtraData extraData) {

		// Only data type 3 is forwarded. Every other type is dropped here.
		if (extraData.getDataType() != 3) {
			return;
		}
		LdGameInfo ldGameInfo = new LdGameInfo();
		ldGameInfo.uid = mUid;
		ldGameInfo.serverId = extraData.getServerID()+"";
		ldGameInfo.serverName = extraData.getServerName();
		ldGameInfo.roleId = extraData.getRoleID();
		ldGameInfo.roleName = extraData.getRoleName();
		ldGameInfo.roleType = extraData.getProfessionName();
		ldGameInfo.level = extraData.getRoleLevel();

		ldGameInfo.money = extraData.getMoneyNum()+"";
		ldGameInfo.partyName = extraData.getPartyName();
		// The VIP level and power are set only when their strings are non-empty and all digits.
		// Otherwise those fields keep the LdGameInfo defaults.
		if (!TextUtils.isEmpty(extraData.getVip())
				&& TextUtils.isDigitsOnly(extraData.getVip()))
			ldGameInfo.vipLevel = Integer.parseInt(extraData.getVip());

		if (!TextUtils.isEmpty(extraData.getPower())
				&& TextUtils.isDigitsOnly(extraData.getPower()))
			ldGameInfo.powerNum = Integer.parseInt(extraData.getPower());
		LdSdkManger.getInstance().enterGame(LYSDK.getInstance().getContext(), ldGameInfo, new EntryCallback() {
			@Override
			public void callback(int code, String desc) {
				Log.d("LYSDK", "登录角色, code("  + code + ") desc:" + desc );
			}
		});

	}

	/**
	 * 账户实名信息登记接口
	 */
	public void realName() {

		LdSdkManger.getInstance().verifyIdCard(true,
				new VerifyIdCardListener() {

					@Override
					public void callback(int code, String birthday,
							boolean isAdult) {
						// Code 0 and any code other than 1 report LRealNameInfo(false, 0). Only
						// code 1 reports true with an age.
						if (code == 0) {
							LYSDK.getInstance().onRealNameResult(
									new LRealNameInfo(false, 0));
							return;
						}
						if (code == 1) {
							try {
								// The age is the current year minus the first four characters of
								// birthday, so month and day do not change it. A null, short or
								// non-numeric birthday throws and is reported as (false, 0).
								int year = Integer.valueOf(birthday.substring(0,
										4));
								int currYear = Calendar.getInstance().get(
										Calendar.YEAR);
								int age = currYear - year;
								LYSDK.getInstance().onRealNameResult(
										new LRealNameInfo(true, age));
							} catch (Exception e) {
								LYSDK.getInstance().onRealNameResult(
										new LRealNameInfo(false, 0));
								e.printStackTrace();
							}
							return;
						}
						LYSDK.getInstance().onRealNameResult(
								new LRealNameInfo(false, 0));
					}
				});

	}

	public void showProtocol(final Activity activity, final IProtocolListener listener){
		// Once consent has been given in this process, the listener is told right away without
		// asking LdSdkManger again.
		if (userEmpower) {
			Log.i("LYSDK", "已经同意完成了隐私");
			listener.onAgreed();
			return;
		}

		String url = null;

		LdSdkManger.getInstance().checkUserEmpower(activity, url,
				new UserEmpowerCallback() {
					@Override
					public void callback(boolean isEmpower) {
						// Consent sets the flag, notifies the listener and then saves
						// "protocolstate" with commit, which writes to storage synchronously.
						if (isEmpower) {
							userEmpower = true;
							listener.onAgreed();
							SharedPreferences shared = activity.getSharedPreferences("lyprotocol", 0);
							SharedPreferences.Editor editor = shared.edit();
							editor.putBoolean("protocolstate",true);
							editor.commit();
							Log.i("LYSDK", "Demo: 完成了隐私");
						} else {
							// Refusal ends the app's own process, so the listener is never called
							// in this case.
							android.os.Process.killProcess(android.os.Process
									.myPid());
						}
					}
				});

	}

}
