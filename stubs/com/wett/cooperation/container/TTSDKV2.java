/*
 * Stand-in for the game platform's SDK, a sign-in and billing service that is not rebuilt here.
 * Every call is logged under the tag TTSDKV2 with its arguments, and the stand-in keeps the state
 * its answers depend on. init hands on to the SDK's core through LoadPre and login signs in once
 * that succeeded; uid and session come from the core. Billing is not available: pay always answers
 * unpaid.
 */
package com.wett.cooperation.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rennonix.gamesdk.load.internal.LoadPre;
import com.rennonix.gamesdk.load.internal.PreVersionManager;
import com.rennonix.gamesdk.outer.model.GameParamInfo;
import com.rennonix.gamesdk.outer.model.RootDir;
import com.wett.cooperation.container.bean.GameInfo;
import com.wett.cooperation.container.bean.PayInfo;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class TTSDKV2 {
    private static final String TAG = "TTSDKV2";
    private static TTSDKV2 instance;
    private final String deviceId = UUID.randomUUID().toString();
    private boolean initialised;
    private boolean signedIn;
    private String chnlName = "";
    private SdkCallback<String> logoutListener;

    public static TTSDKV2 getInstance() {
        if (instance == null) {
            instance = new TTSDKV2();
        }
        return instance;
    }

    private static void log(String call, Object... args) {
        Log.d(TAG, call + " " + Arrays.deepToString(args));
    }

    /**
     * Puts a placeholder pre.apk where the core's loader looks, unless a core is installed there.
     */
    public void prepare(Context context) {
        log("prepare", context);
        File preApk = new PreVersionManager(context, false, RootDir.getInstance(context)).getVersionPath().getPreApk();
        try {
            preApk.getParentFile().mkdirs();
            preApk.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "prepare: " + e);
        }
    }

    public void init(Activity activity, GameInfo gameInfo, boolean debugMode, int orientation, SdkCallback<String> callback) {
        log("init", activity, gameInfo, debugMode, orientation);
        try {
            LoadPre.getInstance().init(activity, debugMode, new GameParamInfo(), orientation, (code, data) -> {
                initialised = code == 0;
                callback.onResult(code, data);
            }, activity);
        } catch (RuntimeException e) {
            Log.e(TAG, "init: " + e.getMessage());
            callback.onResult(-1, e.getMessage());
        }
    }

    public void uninit(Activity activity, SdkCallback<String> callback) {
        log("uninit", activity);
        if (!initialised) {
            callback.onResult(-1, "not initialised");
            return;
        }
        LoadPre.getInstance().uninit();
        initialised = false;
        signedIn = false;
        callback.onResult(0, "uninit");
    }

    public void setLogoutListener(SdkCallback<String> listener) {
        log("setLogoutListener", listener);
        logoutListener = listener;
    }

    public void login(Activity activity, String chnlName, SdkCallback<String> callback) {
        log("login", activity, chnlName);
        if (!initialised) {
            callback.onResult(-1, "not initialised");
            return;
        }
        this.chnlName = chnlName;
        signedIn = true;
        callback.onResult(0, "{\"identifyId\":\"" + UUID.randomUUID() + "\"}");
    }

    public void logout(Activity activity) {
        log("logout", activity);
        boolean wasSignedIn = signedIn;
        signedIn = false;
        if (logoutListener != null) {
            logoutListener.onResult(wasSignedIn ? 0 : -1, wasSignedIn ? "logged out" : "not signed in");
        }
    }

    public boolean isLogin() {
        return signedIn;
    }

    public String getUid() {
        return String.valueOf(LoadPre.getInstance().getUid());
    }

    public String getSession() {
        return LoadPre.getInstance().getSession();
    }

    public String getChnlName() {
        return chnlName;
    }

    public String getDevicesId() {
        return deviceId;
    }

    public void showFloatView(Activity activity) {
        log("showFloatView", activity);
    }

    public void hideFloatView(Activity activity) {
        log("hideFloatView", activity);
    }

    public void submitGameRoleInfo(Activity activity, String type, int zoneId, String zoneName, String roleId, String roleName, int level, int vip, long power, String extMap) {
        log("submitGameRoleInfo", activity, type, zoneId, zoneName, roleId, roleName, level, vip, power, extMap);
    }

    public void pay(Activity activity, PayInfo payInfo, SdkCallback<String> callback) {
        log("pay", activity, payInfo);
        callback.onResult(-1, "unpaid: billing is not available");
    }

    public void onCreate(Activity activity) {
        log("onCreate", activity);
    }

    public void onStart(Activity activity) {
        log("onStart", activity);
    }

    public void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    public void onResume(Activity activity) {
        log("onResume", activity);
    }

    public void onPause(Activity activity) {
        log("onPause", activity);
    }

    public void onStop(Activity activity) {
        log("onStop", activity);
    }

    public void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent", intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
    }
}
