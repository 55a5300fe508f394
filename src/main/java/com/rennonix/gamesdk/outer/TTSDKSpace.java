/*
 * The SDK's space in one app: one instance per app; uninit drops it, so the next getInstance makes
 * a new one.
 */
package com.rennonix.gamesdk.outer;

import android.content.Context;

public class TTSDKSpace {
    private static TTSDKSpace instance;

    public static TTSDKSpace getInstance(Context context) {
        if (instance == null) {
            instance = new TTSDKSpace();
        }
        return instance;
    }

    public void uninit() {
        instance = null;
    }
}
