/*
 * Stand-in for Flutter's loader: startInitialization starts initialisation,
 * ensureInitializationComplete completes it and needs the start first.
 */
package io.flutter.view;

import android.content.Context;

public class FlutterMain {
    private static boolean started;

    public static void startInitialization(Context context) {
        started = true;
    }

    public static void ensureInitializationComplete(Context context, String[] args) {
        if (!started) {
            throw new IllegalStateException("initialisation was not started");
        }
    }
}
