/*
 * Stand-in for the Flutter engine, under the name the code uses: d() is its Dart executor.
 */
package io.flutter.embedding.engine;

import android.content.Context;

public class a_2 {
    private final io.flutter.embedding.engine.e.a_2 dartExecutor = new io.flutter.embedding.engine.e.a_2();

    public a_2(Context context) {
    }

    public io.flutter.embedding.engine.e.a_2 d() {
        return dartExecutor;
    }
}
