/*
 * Static facade that the game calls for login, logout, player info, payment, custom commands, quit
 * and activity lifecycle events. It holds one lazily created instance that stores the activity,
 * the result delegate and the list of platform SDK objects, and it forwards every call to each SDK
 * in list order. Results do not come back through these methods; SDK objects report them later
 * through the delegate returned by getDelegate. init must run before any forwarding method,
 * because the SDK list is only built there.
 */
package com.fentania;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

public final class JBSPManager {
    //单例
    private static JBSPManager instance;
    /**
     * Lazily creates the single instance on first use; every static accessor goes through here.
     */
    private static JBSPManager getInstance() {
        if (instance == null) {
            instance = new JBSPManager();
        }
        return instance;
    }
    private JBSPManager() {
    }
    /**
     * Receives all results from SdkObject subclasses; stays null until setDelegate is called.
     */
    private IJBSPDelegate m_delegate;
    public static IJBSPDelegate getDelegate() {
        return getInstance().m_delegate;
    }

    /**
     * Activity handed to the platform SDK on every call; set by init.
     */
    private Activity main_Activity;
    public static Activity getActivity() {
        return getInstance().main_Activity;
    }

    /**
     * Built once by init; the forwarding methods below iterate it, so they need init to have run.
     */
    private ArrayList<SdkObject> sdkArr;

    public static void init(Activity activity) {
        JBSPDebug.logd("JBSPManager init");
        // The activity is stored before the SDK list is built because SdkCreator.create constructs
        // SdkTt, whose constructor reads getActivity to initialise the platform SDK.
        getInstance().main_Activity = activity;
        // Calling init again only replaces the activity; the existing SDK objects are kept, not
        // recreated. Reading instance directly works because getInstance on the line above created
        // it.
        if (instance.sdkArr == null) {
            instance.sdkArr = SdkCreator.create();
        }
    }

    public static String getSPTag() {
        return JBSPConstant.JBSPTAG;
    }

    /**
     * Set this before the platform reports results; SdkTt's init callback already calls
     * selectServerResult on the delegate.
     */
    public static void setDelegate(IJBSPDelegate delegate) {
        getInstance().m_delegate = delegate;
    }



    public static void login() {
        JBSPDebug.logd("JBSPManager login");
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.login();
        }
    }

    public static void logout() {
        JBSPDebug.logd("JBSPManager logout");
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.logout();
        }
    }

    /**
     * In debug mode each argument is logged on its own line; the whole block is skipped when debug
     * is off, so no strings are built.
     */
    public static void sendPlayerInfo(String status, String roleID, String roleName, String level, String vip, String power, String serverID, String serverName, Map<String, String> extra) {
        if (JBSPDebug.isDebug()) {
            JBSPDebug.logd("JBSPManager sendPlayerInfo");
            JBSPDebug.logd("status: ", status);
            JBSPDebug.logd("roleID: ", roleID);
            JBSPDebug.logd("roleName: ", roleName);
            JBSPDebug.logd("level: ", level);
            JBSPDebug.logd("vip: ", vip);
            JBSPDebug.logd("power: ", power);
            JBSPDebug.logd("serverID: ", serverID);
            JBSPDebug.logd("serverName: ", serverName);
            if (extra != null) {
                JBSPDebug.logd("extra:");
                for (String k : extra.keySet()) {
                    JBSPDebug.logd(k, ": ", extra.get(k));
                }
            }
        }

        // Each SDK decides which status values it acts on; SdkTt ignores all but four.
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.sendPlayerInfo(status, roleID, roleName, level, vip, power, serverID, serverName, extra);
        }
    }

    /**
     * fee and the numeric fields are passed as strings and each SDK parses them itself; SdkTt, for
     * example, treats fee as hundredths.
     */
    public static void pay(String orderID, String fee, String productID, String productName, String productDesc, String spProductID, String callbackURL, String roleID, String roleName, String level, String vip, String power, String serverID, String serverName, Map<String, String> extra) {
        if (JBSPDebug.isDebug()) {
            JBSPDebug.logd("JBSPManager pay");
            JBSPDebug.logd("orderID: ", orderID);
            JBSPDebug.logd("fee: ", fee);
            JBSPDebug.logd("productID: ", productID);
            JBSPDebug.logd("productName: ", productName);
            JBSPDebug.logd("productDesc: ", productDesc);
            JBSPDebug.logd("spProductID: ", spProductID);
            JBSPDebug.logd("callbackURL: ", callbackURL);
            JBSPDebug.logd("roleID: ", roleID);
            JBSPDebug.logd("roleName: ", roleName);
            JBSPDebug.logd("level: ", level);
            JBSPDebug.logd("vip: ", vip);
            JBSPDebug.logd("power: ", power);
            JBSPDebug.logd("serverID: ", serverID);
            JBSPDebug.logd("serverName: ", serverName);
            if (extra != null) {
                JBSPDebug.logd("extra:");
                for (String k : extra.keySet()) {
                    JBSPDebug.logd(k, ": ", extra.get(k));
                }
            }
        }

        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.pay(orderID, fee, productID, productName, productDesc, spProductID, callbackURL, roleID, roleName, level, vip, power, serverID, serverName, extra);
        }
    }

    /**
     * Command names and map contents are interpreted by each SDK; SdkTt answers some of them
     * through customResult on the delegate.
     */
    public static void customCommand(String command, Map<String, String> map) {
        if (JBSPDebug.isDebug()) {
            JBSPDebug.logd("JBSPManager customCommand :", command);
            if (map != null) {
                JBSPDebug.logd("map:");
                for (String k : map.keySet()) {
                    JBSPDebug.logd(k, ": ", map.get(k));
                }
            }
        }
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.customCommand(command, map);
        }
    }

    /**
     * Completion is reported through the delegate's quitResult, not by this method returning.
     */
    public static void quit() {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.quit();
        }
    }

    /**
     * Lifecycle hooks: the host activity must forward each of its callbacks here so that every SDK
     * sees them, in list order.
     */
    public static void onCreate(Bundle savedInstanceState) {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.onCreate(savedInstanceState);
        }
    }
    public static void onStart() {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.onStart();
        }
    }
    public static void onRestart() {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.onRestart();
        }
    }
    public static void onResume() {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.onResume();
        }
    }
    public static void onPause() {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.onPause();
        }
    }
    public static void onStop() {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.onStop();
        }
    }
    public static void onDestroy() {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.onDestroy();
        }
    }
    public static void onNewIntent(Intent intent) {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.onNewIntent(intent);
        }
    }
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SdkObject sdk : getInstance().sdkArr) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
