/*
 * Stand-in for Flutter's Dart executor, under the names the code uses. No Dart runs here: this
 * class plays the Dart side of its engine's channels. a(b_2) runs the entrypoint and a() is the
 * messenger that channels use. Every call Dart gets is recorded; Dart acknowledges the "unreal"
 * handshake once the entrypoint runs and answers any other call, or the handshake before that, as
 * not implemented. Deliveries and replies go through the main looper, as the engine's do.
 */
package io.flutter.embedding.engine.e;

import android.os.Handler;
import android.os.Looper;

import c.a.b.a.i;
import c.a.b.a.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    /** A Dart entrypoint; a() is the app's default one. */
    public static class b_2 {
        public static b_2 a() {
            return new b_2();
        }
    }

    /** The calls Dart has received, in order. */
    public final List<i> received = new ArrayList<>();
    private final Map<String, j.c_2> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private b_2 entrypoint;

    public void a(b_2 entrypoint) {
        this.entrypoint = entrypoint;
    }

    public a_2 a() {
        return this;
    }

    public void setHandler(String channel, j.c_2 handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, i call, j.d_2 reply) {
        mainHandler.post(() -> {
            received.add(call);
            if (reply == null) {
                return;
            }
            if (entrypoint != null && call.a.equals("unreal")) {
                reply.a("ack");
            } else {
                reply.a();
            }
        });
    }

    /** Dart calls the platform handler of a channel; the handler's answer reaches reply. */
    public void invokePlatform(String channel, String method, j.d_2 reply) {
        mainHandler.post(() -> handlers.get(channel).a(new i(method, null), reply));
    }
}
