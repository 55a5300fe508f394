/*
 * Stand-in for the game platform SDK's core, which the SDK installs as pre.apk; no dex is read
 * here, so LoadPre finds this class by parent delegation. init signs in a guest account with a
 * generated uid and session and answers the callback; the getters answer from that account (a
 * guest is not verified and has no certification); uninit clears it.
 */
package com.rennonix.gamesdk.container;

import android.app.Activity;
import android.content.Context;

import com.rennonix.gamesdk.outer.ICoreManagerVersionWapper;
import com.rennonix.gamesdk.outer.IOperateCallback;
import com.rennonix.gamesdk.outer.model.GameParamInfo;
import com.rennonix.gamesdk.outer.model.VersionDir;
import com.rennonix.gamesdk.outer.util.Log;

import java.util.Random;
import java.util.UUID;

public class PreCoreManager implements ICoreManagerVersionWapper {
    private static final String TAG = "TTSDK: PreCoreManager";
    private long uid;
    private String session = "";
    private int orientation;

    @Override
    public void attach(VersionDir versionDir) {
        Log.d(TAG, "attach " + versionDir);
    }

    @Override
    public void init(Context context, boolean debugMode, GameParamInfo gameParamInfo, int orientation, IOperateCallback<String> callback, Activity activity) {
        this.orientation = orientation;
        uid = 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        session = UUID.randomUUID().toString();
        Log.d(TAG, "init: guest " + uid + ", orientation " + orientation);
        callback.onResult(0, getAccountName());
    }

    @Override
    public void uninit(IOperateCallback<String> callback) {
        uid = 0;
        session = "";
        if (callback != null) {
            callback.onResult(0, "");
        }
    }

    @Override
    public String getSession() {
        return session;
    }

    @Override
    public String getWechatIp() {
        return "";
    }

    @Override
    public int getCertificationAge() {
        return 0;
    }

    @Override
    public String getCertificationBirthday() {
        return "";
    }

    @Override
    public boolean isRealVerified() {
        return false;
    }

    @Override
    public long getUid() {
        return uid;
    }

    @Override
    public int getGameId() {
        return 0;
    }

    @Override
    public String getCpId() {
        return "";
    }

    @Override
    public String getAccountName() {
        return uid == 0 ? "" : "guest" + uid;
    }

    @Override
    public void updateOrientation(int orientation) {
        this.orientation = orientation;
        Log.d(TAG, "orientation " + orientation);
    }
}
