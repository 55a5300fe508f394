/*
 * The platform calls that SdkObject leaves to each adapter and that JBSPManager forwards to every
 * SDK in its list.
 */
package com.fentania;

import java.util.Map;

public interface IJBSPProtocol {
    void login();
    void logout();
    void sendPlayerInfo(String status, String roleID, String roleName, String level, String vip, String power, String serverID, String serverName, Map<String, String> extra);
    void pay(String orderID, String fee, String productID, String productName, String productDesc, String spProductID, String callbackURL, String roleID, String roleName, String level, String vip, String power, String serverID, String serverName, Map<String, String> extra);
    void customCommand(String command, Map<String, String> map);
    void quit();
}
