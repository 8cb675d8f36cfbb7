package com.ld.sdk;

/** Stand-in for the LD service's role data. */
public class LdGameInfo {
	public String uid, serverId, serverName, roleId, roleName, roleType, level, money, partyName;
	public int vipLevel, powerNum;
}
