/*
 * Application subclass that prepares the platform SDK with the application context before any
 * activity starts.
 */
package com.fentania.SdkTt;

import android.app.Application;

import com.wett.cooperation.container.TTSDKV2;

public class AppTt extends Application {
    @Override
    public void onCreate(){
        super.onCreate();
        TTSDKV2.getInstance().prepare(getApplicationContext());
    }
}
