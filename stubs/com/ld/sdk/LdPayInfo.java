package com.ld.sdk;

/** Stand-in for the LD service's order. */
public class LdPayInfo {
	public String orderId, amount, productDesc, productName, roleId, roleName, serverId, serverName;
}
