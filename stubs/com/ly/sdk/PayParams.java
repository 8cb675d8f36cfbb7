/*
 * Each getter just returns its public field.
 */
package com.ly.sdk;

/** Stand-in for the LYSDK host's order. */
public class PayParams {
	public String orderID, productName, roleId, roleName, serverId, serverName;
	public int price;

	public String getOrderID() {
		return orderID;
	}

	public int getPrice() {
		return price;
	}

	public String getProductName() {
		return productName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}
}
