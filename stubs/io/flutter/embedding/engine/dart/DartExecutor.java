/*
 * Stand-in for Flutter's Dart executor. No Dart runs here: this class plays the Dart side of its
 * engine's channels. executeDartEntrypoint runs the entrypoint and getBinaryMessenger is the
 * messenger that channels use. Every call Dart gets is recorded; Dart acknowledges the "unreal"
 * handshake once the entrypoint runs and answers any other call, or the handshake before that, as
 * not implemented. Deliveries and replies go through the main looper, as the engine's do.
 */
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor {
    /** A Dart entrypoint; createDefault is the app's default one. */
    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }

    /** The calls Dart has received, in order. */
    public final List<MethodCall> received = new ArrayList<>();
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DartEntrypoint entrypoint;

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    public DartExecutor getBinaryMessenger() {
        return this;
    }

    public void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        mainHandler.post(() -> {
            received.add(call);
            if (reply == null) {
                return;
            }
            if (entrypoint != null && call.method.equals("unreal")) {
                reply.success("ack");
            } else {
                reply.notImplemented();
            }
        });
    }

    /** Dart calls the platform handler of a channel; the handler's answer reaches reply. */
    public void invokePlatform(String channel, String method, MethodChannel.Result reply) {
        mainHandler.post(() -> handlers.get(channel).onMethodCall(new MethodCall(method, null), reply));
    }
}
