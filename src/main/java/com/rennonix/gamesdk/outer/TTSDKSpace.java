/*
 * The SDK's space in one app: one instance per application context; uninit drops it, so the next
 * getInstance makes a new one.
 */
package com.rennonix.gamesdk.outer;

import android.content.Context;

public class TTSDKSpace {
    private static TTSDKSpace instance;
    private final Context appContext;

    private TTSDKSpace(Context appContext) {
        this.appContext = appContext;
    }

    public static TTSDKSpace getInstance(Context context) {
        if (instance == null) {
            instance = new TTSDKSpace(context.getApplicationContext());
        }
        return instance;
    }

    public void uninit() {
        instance = null;
    }
}
