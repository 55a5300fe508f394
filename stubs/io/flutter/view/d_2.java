/*
 * Stand-in for Flutter's loader, under the name the code uses: a(Context) starts initialisation,
 * a(Context, String[]) completes it and needs the start first.
 */
package io.flutter.view;

import android.content.Context;

public class d_2 {
    private static boolean started;

    public static void a(Context context) {
        started = true;
    }

    public static void a(Context context, String[] args) {
        if (!started) {
            throw new IllegalStateException("initialisation was not started");
        }
    }
}
