/*
 * Loads a separately packaged core implementation from a pre.apk file at runtime and forwards
 * calls to it. init picks a version directory through PreVersionManager, builds a DexClassLoader
 * over that directory's APK, creates PreCoreManager by reflection, then attaches and initializes
 * it. The getters then delegate to that instance, falling back to empty string, zero or false
 * while none is loaded. uninit tears down the shared TTSDKSpace and the loaded manager and clears
 * the singleton, so the next getInstance builds a fresh object.
 */
package com.rennonix.gamesdk.load.internal;

import android.app.Activity;
import android.content.Context;

import com.rennonix.gamesdk.outer.ICoreManagerVersionWapper;
import com.rennonix.gamesdk.outer.IOperateCallback;
import com.rennonix.gamesdk.outer.TTSDKSpace;
import com.rennonix.gamesdk.outer.model.GameParamInfo;
import com.rennonix.gamesdk.outer.model.RootDir;
import com.rennonix.gamesdk.outer.model.VersionDir;
import com.rennonix.gamesdk.outer.util.Log;

import dalvik.system.DexClassLoader;

import java.io.File;

public class LoadPre {
    private static final String TAG = "TTSDK: LoadPre";
    /**
     * Lazily created by getInstance and set back to null by uninit.
     */
    private static LoadPre instance;
    private static final String PRE_CLASS_NAME = "com.rennonix.gamesdk.container.PreCoreManager";
    private Context appContext;
    private ICoreManagerVersionWapper preCoreManager;

    private LoadPre() {

    }

    public static LoadPre getInstance() {
        if(instance == null) {
            instance = new LoadPre();
        }
        return instance;
    }


    /**
     * Needs a prior successful init, since appContext and preCoreManager are null before it.
     */
    public void uninit() {
        TTSDKSpace.getInstance(appContext.getApplicationContext()).uninit();
        preCoreManager.uninit(null);
        appContext = null;
        preCoreManager = null;
        instance = null;
    }

    public void init(Context context, boolean debugMode, GameParamInfo gameParamInfo, int orientation, IOperateCallback<String> sdkInitCb, Activity activity) {
        appContext = context.getApplicationContext();
        try {
            Log.d(TAG,"pre load ");
            Log.d(TAG, "game package name " + context.getPackageName());
            // Chooses the version directory whose pre.apk is loaded below; its APK directory also
            // serves as the DexClassLoader's optimized output directory.
            PreVersionManager preVersionManager = new PreVersionManager(context,debugMode, RootDir.getInstance(context));
            VersionDir versionPath = preVersionManager.getVersionPath();
            Log.d(TAG,"versionDir" + versionPath);
            ClassLoader classLoader = this.createPreClassLoader(versionPath);
            Class<?> aClass = classLoader.loadClass(PRE_CLASS_NAME);
            // The loaded class needs a public no-arg constructor and must implement
            // ICoreManagerVersionWapper. attach receives the same directory before init runs.
            preCoreManager = (ICoreManagerVersionWapper) aClass.newInstance();
            preCoreManager.attach(versionPath);
            preCoreManager.init(context, debugMode, gameParamInfo, orientation, sdkInitCb,activity);
            Log.d(TAG,"load pre end");
        } catch (Exception e) {
            // Any failure, such as a missing pre.apk or class, becomes an unchecked exception that
            // keeps only the original message.
            throw new RuntimeException("cannot load pre " + e.getMessage());
        }
    }

    /**
     * These fallbacks apply before init and after uninit, when no manager is loaded.
     */
    public String getSession() {
        return preCoreManager != null ? preCoreManager.getSession() : "";
    }

    public String getWechatIp() {
        return preCoreManager != null ? preCoreManager.getWechatIp() : "";
    }


    public int getCertificationAge() {
        return preCoreManager != null ? preCoreManager.getCertificationAge() : 0;
    }

    public String getCertificationBirthday() {
        return preCoreManager != null ? preCoreManager.getCertificationBirthday() : "";
    }

    public boolean isRealVerified() {
        return preCoreManager != null ? preCoreManager.isRealVerified() : false;
    }

    public long getUid() {
        return preCoreManager != null ? preCoreManager.getUid() : 0;
    }

    public int getGameId() {
        return preCoreManager != null ? preCoreManager.getGameId() : 0;
    }

    public String getCpId() {
        return preCoreManager != null ? preCoreManager.getCpId() : "";
    }

    public String getAccountName() {
        return preCoreManager != null ? preCoreManager.getAccountName() : "";
    }

    /**
     * Unlike the getters, this has no fallback and needs init to have succeeded.
     */
    public void updateOrientation(int orientation) {
        preCoreManager.updateOrientation(orientation);
    }

    private ClassLoader createPreClassLoader(VersionDir versionDir) {
        File preDir  = versionDir.getPreApkDir();
        File file  = versionDir.getPreApk();
        if(!file.exists()) {
            throw  new RuntimeException("pre.apk no exists");
        }
        // Parent delegation lets classes already in the app's loader, such as the outer
        // interfaces, resolve there first, so the cast in init matches the app's type. No native
        // library path is given.
        return new DexClassLoader(file.getAbsolutePath(), preDir.getAbsolutePath(),null, appContext.getClassLoader());
    }

}
