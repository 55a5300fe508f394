/*
 * Stand-in for Flutter's view, under the name the code uses: a FrameLayout that a(engine) attaches
 * to an engine and a() detaches.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class i extends FrameLayout {
    private FlutterEngine engine;

    public i(Context context) {
        super(context);
    }

    public void a(FlutterEngine engine) {
        this.engine = engine;
    }

    public void a() {
        engine = null;
    }

    public FlutterEngine getAttachedEngine() {
        return engine;
    }
}
