/*
 * The SDK's debug log.
 */
package com.rennonix.gamesdk.outer.util;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
