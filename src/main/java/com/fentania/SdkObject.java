/*
 * Base class for platform SDK adapters. Its lifecycle hooks do nothing by default, so subclasses
 * override only what they need. Its protected helpers pack results into maps and pass them to the
 * delegate from JBSPManager.getDelegate. A subclass reports outcomes by calling these helpers,
 * usually from asynchronous platform callbacks.
 */
package com.fentania;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class SdkObject implements IJBSPProtocol {

    public void onCreate(Bundle savedInstanceState) { };
    public void onStart() { };
    public void onRestart() { };
    public void onResume() { };
    public void onPause() { };
    public void onStop() { };
    public void onDestroy() { };
    public void onNewIntent(Intent intent) { };
    public void onActivityResult(int requestCode, int resultCode, Intent data) { };
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { };


    /**
     * When debugging, info is iterated, so it must not be null; loginSuccess and loginFail always
     * supply a map.
     */
    protected void loginResult(boolean success, Map<String, String> info) {
        if (JBSPDebug.isDebug()) {
            JBSPDebug.logd(getClass().toString(), " loginResult :");
            JBSPDebug.logd("info:");
            for (String k : info.keySet()) {
                JBSPDebug.logd(k, ": ", info.get(k));
            }
        }

        JBSPManager.getDelegate().loginResult(success, info);
    }

    /**
     * Produces a two-entry map; for example, uid "42" and token "abc" become {uid=42, token=abc}
     * under the JBSPConstant keys.
     */
    protected void loginSuccess(String uid, String token) {
        HashMap<String, String> info = new HashMap<String, String>();
        info.put(JBSPConstant.LOGINRESULTKEYUID, uid);
        info.put(JBSPConstant.LOGINRESULTKEYTOKEN, token);

        loginResult(true, info);
    }

    /**
     * Failure maps carry only the description under the desc key.
     */
    protected void loginFail(String desc) {
        HashMap<String, String> info = new HashMap<String, String>();
        info.put(JBSPConstant.FAILERESULTKEYDESC, desc);

        loginResult(false, info);
    }


    protected void logoutResult() {
        JBSPDebug.logd("JBSPManager logoutResult");

        JBSPManager.getDelegate().logoutResult();
    }

    /**
     * info may be null, as paySuccess passes it, so logging checks for null before iterating.
     */
    protected void payResult(boolean success, Map<String, String> info) {
        if (JBSPDebug.isDebug()) {
            JBSPDebug.logd(getClass().toString(), " payResult :");
            if (info != null) {
                JBSPDebug.logd("info:");
                for (String k : info.keySet()) {
                    JBSPDebug.logd(k, ": ", info.get(k));
                }
            }
        }

        JBSPManager.getDelegate().payResult(success, info);
    }

    protected void paySuccess() {
        payResult(true,null);
    }

    protected void payFail(String desc) {
        HashMap<String, String> info = new HashMap<String, String>();
        info.put(JBSPConstant.FAILERESULTKEYDESC, desc);

        payResult(false, info);
    }

    /**
     * result is the response name the delegate receives as cmdName; map must be non-null when
     * debugging because it is iterated.
     */
    protected void customResult(String result, Map<String, String> map) {
        if (JBSPDebug.isDebug()) {
            JBSPDebug.logd(getClass().toString(), " customResult :", result);
            JBSPDebug.logd("map:");
            for (String k : map.keySet()) {
                JBSPDebug.logd(k, ": ", map.get(k));
            }
        }

        JBSPManager.getDelegate().customResult(result, map);
    }

    /**
     * Called by subclasses once the platform SDK has shut down.
     */
    protected void quitResult() {
        JBSPManager.getDelegate().quitResult();
    }

}
