/*
 * What LoadPre calls on the core it loads from pre.apk: attach to its version folder, init and
 * uninit, the signed-in account's getters and the screen orientation.
 */
package com.rennonix.gamesdk.outer;

import android.app.Activity;
import android.content.Context;

import com.rennonix.gamesdk.outer.model.GameParamInfo;
import com.rennonix.gamesdk.outer.model.VersionDir;

public interface ICoreManagerVersionWapper {
    void attach(VersionDir versionDir);

    void init(Context context, boolean debugMode, GameParamInfo gameParamInfo, int orientation, IOperateCallback<String> callback, Activity activity);

    void uninit(IOperateCallback<String> callback);

    String getSession();

    String getWechatIp();

    int getCertificationAge();

    String getCertificationBirthday();

    boolean isRealVerified();

    long getUid();

    int getGameId();

    String getCpId();

    String getAccountName();

    void updateOrientation(int orientation);
}
