/*
 * Getters return the public fields as set; only dataType, serverID and moneyNum are ints.
 */
package com.ly.sdk;

/** Stand-in for the LYSDK host's role data. */
public class UserExtraData {
	public int dataType, serverID, moneyNum;
	public String serverName, roleID, roleName, professionName, roleLevel, partyName, vip, power;

	public int getDataType() {
		return dataType;
	}

	public int getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getProfessionName() {
		return professionName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public int getMoneyNum() {
		return moneyNum;
	}

	public String getPartyName() {
		return partyName;
	}

	public String getVip() {
		return vip;
	}

	public String getPower() {
		return power;
	}
}
