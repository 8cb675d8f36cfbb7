/*
 * Boots a log-reporting pipeline and feeds logs through it. The constructor fills the shared
 * Global state and posts MSG_INIT to a handler on the background looper. That init message
 * registers the processors, sets `initialized` and schedules the first delayed send and flush.
 * `send` queues logs as MSG_LOG messages until init has run. After that, `handleLog` runs the
 * processors, user listeners and the send task on a worker thread. Public setters mostly write
 * straight into Global or into the config singleton.
 */
package com.efs.sdk.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.efs.sdk.base.b.a.a.ProcessorManager;
import com.efs.sdk.base.b.b.a;
import com.efs.sdk.base.core.b.b;
import com.efs.sdk.base.core.b.c;
import com.efs.sdk.base.core.b.d;
import com.efs.sdk.base.core.b.e;
import com.efs.sdk.base.core.d.Global;
import com.efs.sdk.base.core.e.f;
import com.efs.sdk.base.core.h.SendTask;
import com.efs.sdk.base.core.util.ActivityLifeCycleManager;
import com.efs.sdk.base.core.util.DebugBridge;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.concurrent.BackGroundThreadUtil;
import com.efs.sdk.base.core.util.concurrent.WorkThreadUtil;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.listener.IWPKConfigListener;
import com.efs.sdk.base.listener.IWPKLogListener;
import com.efs.sdk.base.processor.action.ILogEncryptAction;
import com.efs.sdk.base.protocol.ILogProtocol;

import java.io.File;
import java.util.Map;

public class WPKReporter implements Handler.Callback {

    private final int MSG_INIT = 0;
    private final int MSG_LOG = 1; // log事件消息标识
    private final int MSG_RESERVED = 2; //保留消息标识

    private final int MSG_FLUSH = 3;

    /**
     * Volatile so the double-checked locking in createInstanceEx never hands out a half-built
     * instance.
     */
    private static volatile WPKReporter instance;
    /**
     * Written on the handler thread by MSG_INIT and read by send on any thread, hence volatile.
     */
    private volatile boolean initialized = false;
    private Handler handler;

    private WPKReporter(Application application, String appId, String secret, WPKConfig config) {
        Global.app = application;
        Global.appId = appId;
        Global.secret = secret;
        Global.config = config;
        ActivityLifeCycleManager.getInstance().init(application);
        com.efs.sdk.base.core.util.CacheDir.a(config.mRootDirName);
        // The handler runs on the background looper, so MSG_INIT, MSG_LOG and MSG_FLUSH are
        // handled one at a time in the order they were queued.
        handler = new Handler(BackGroundThreadUtil.sHandlerThread.getLooper(), this);
        // MSG_INIT is queued here, before any send() can run, so every MSG_LOG posted before init
        // finishes is handled after it.
        handler.sendEmptyMessage(MSG_INIT);
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INIT:
                ProcessorManager processorManager = ProcessorManager.a();
                // Processors are called in the order they are added here, and handleLog walks them
                // in that same order.
                processorManager.a(b.a());
                processorManager.a(new c(Global.app));
                processorManager.a(new e());
                processorManager.a(new com.efs.sdk.base.core.b.a(Global.app));
                // d.a(Global.app) runs before d.a() is used on the next two lines.
                d.a(Global.app);
                d.a().a.sendEmptyMessage(3);
                processorManager.a(d.a());
                f.a.a();
                com.efs.sdk.base.core.d.a.c.a().b();
                // In this class a.a is assigned only here, so MSG_FLUSH does nothing when
                // mEnableWaStat is off.
                if (Global.config.mEnableWaStat) {
                    a.a = new com.efs.sdk.base.core.g.b(Global.appId, Global.sdkVersion, Global.app, this);
                    a.a(Global.config.mIsIntl);
                    a.a.a();
                }
                // Set only after every processor is registered, so a direct handleLog call never
                // sees a partly filled processor list.
                this.initialized = true;
                com.efs.sdk.base.core.e.d.a().sendEmptyMessageDelayed(0, Global.config.mLogSendDelayMills);
                // Both the delayed message above and this flush wait mLogSendDelayMills from the
                // end of init.
                this.handler.sendEmptyMessageDelayed(MSG_FLUSH, Global.config.mLogSendDelayMills);
                break;
            case MSG_LOG: //在初始化之前调用send接口，send消息会被降级，存储在handler的队列中
                if (msg.obj instanceof ILogProtocol) {
                    handleLog((ILogProtocol) msg.obj);
                }
                break;
            case MSG_FLUSH:
                if (a.a != null) {
                    a.a.b();
                }
                break;
            default:
        }
        return true;
    }

    /**
     * Returns at once and does all the work on a worker thread, so the caller never blocks on
     * processors, listeners or sending.
     */
    private void handleLog(final ILogProtocol protocol) {
        if (protocol == null) {
            return;
        }
        WorkThreadUtil.submit(new Runnable() {
            public final void run() {
                try {
                    // The protocol goes through each processor before any user listener or the
                    // sender sees it.
                    for (com.efs.sdk.base.b.a.b processor : ProcessorManager.a().a) {
                        processor.a(protocol);
                    }

                    // Logs of type "wa", in any letter case, skip the user listeners but still go
                    // on to be sent.
                    if (!"wa".equalsIgnoreCase(protocol.getLogType())) { //如果不是wa类型，才分发用户LogListener，否则不分发
                        for (int i = 0; i < Global.logListeners.size(); i++) {
                            try {
                                Global.logListeners.get(i).onLogGenerate(protocol);
                            } catch (Throwable th) {
                                Log.e("WPK.Log", th);
                            }
                        }
                    }
                    // With sending disabled, processors and listeners still run and only the
                    // upload is skipped.
                    if (!Global.config.mEnableSendLog) {
                        return;
                    }
                    com.efs.sdk.base.core.f.b logObject = com.efs.sdk.base.core.f.b.a(protocol);
                    WorkThreadUtil.submit(new SendTask(com.efs.sdk.base.core.h.d.a(), logObject));
                } catch (Throwable th) {
                    Log.e("WPK.Reporter", "log send error", th);
                }
            }
        });
    }

    public static WPKReporter createInstanceEx(Application application, String appId, String secret, boolean debug) {
        return createInstanceEx(application, appId, secret, debug, null);
    }

    /**
     * Arguments are checked and used only on the first successful call. Later calls return the
     * existing instance and ignore appId, secret, debug and config.
     */
    public static WPKReporter createInstanceEx(Application application, String appId, String secret, boolean debug, WPKConfig config) {
        if (instance == null) {
            synchronized (WPKReporter.class) {
                if (instance == null) {
                    if (application == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(secret)) {
                        throw new RuntimeException("context cann't be null, appId and secret can not be empty");
                    }
                    DebugBridge.setDebugMode(debug);
                    // A null config is replaced by a default WPKConfig, so Global.config is never
                    // null after creation.
                    if (config == null) {
                        config = new WPKConfig();
                    }
                    instance = new WPKReporter(application, appId, secret, config);
                }
            }
        }
        return instance;
    }

    public static WPKReporter getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return Global.app;
    }

    public void setIntl(boolean isIntl) {
        Global.config.mIsIntl = isIntl;
        com.efs.sdk.base.core.d.a.c.a().region.a(isIntl);
        a.a(Global.config.mIsIntl);
    }

    /**
     * Replaces the whole config object, so values set earlier on the old object through setUid or
     * setIntl are not carried over.
     */
    public void updateConfig(WPKConfig config) {
        if (config == null) {
            return;
        }
        Global.config = config;
    }

    public WPKConfig getConfig() {
        return Global.config;
    }

    public void addConfigListener(IWPKConfigListener listener) {
        com.efs.sdk.base.core.d.a.c.a().listeners.add(listener);
    }

    public void setConfigRefreshAction(IConfigRefreshAction configRefreshAction) {
        com.efs.sdk.base.core.d.a.c.a().refreshAction = configRefreshAction;
    }

    public void setLogEncryptAction(ILogEncryptAction logEncryptAction) {
        Global.encryptAction = logEncryptAction;
    }

    public String getConfig(String key, String defaultValue) {
        return com.efs.sdk.base.core.d.a.c.a().a(key, defaultValue);
    }

    public Map<String, String> getConfigMap() {
        return com.efs.sdk.base.core.d.a.c.a().c();
    }

    public void setUid(String uid) {
        Global.config.mUid = uid;
    }

    public void addHeader(String key, String value) {
        b headerConfig = b.a();
        // The check comes before the put, so an entry is still added when the map holds exactly
        // 30, which lets it reach 31.
        if (headerConfig.a.size() <= 30) {
            headerConfig.a.put(key, value);
        }
    }

    public void addLogListener(IWPKLogListener wPKLogListener) {
        Global.logListeners.add(wPKLogListener);
    }

    public void send(ILogProtocol protocol) {
        // Before init, the log is queued on the handler and handled after MSG_INIT. After init, it
        // goes straight to handleLog.
        if (!initialized) {
            Message obtain = Message.obtain();
            obtain.what = MSG_LOG;
            obtain.obj = protocol;
            this.handler.sendMessage(obtain);
            return;
        }
        handleLog(protocol);
    }

    /**
     * Builds a log object for the given url and file and hands it over on the calling thread, then
     * returns logObject.b.c read straight afterwards.
     */
    public HttpResponse sendSyncImmediately(String url, int count, String type, boolean isJson, File file) {
        com.efs.sdk.base.core.f.b logObject = new com.efs.sdk.base.core.f.b(url, (byte) 2);
        logObject.b(1);
        logObject.d = file;
        logObject.a(type);
        logObject.a(count);
        logObject.b.b = isJson;
        logObject.d();
        com.efs.sdk.base.core.h.d.a().a.a(logObject);
        return logObject.b.c;
    }

}
