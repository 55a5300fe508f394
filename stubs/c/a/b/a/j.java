/*
 * Stand-in for Flutter's method channel, under the names the code uses: a(c_2) sets the platform
 * handler, a(method, arguments[, result]) calls Dart. Both go through the engine's Dart executor,
 * which plays the Dart side here.
 */
package c.a.b.a;

import io.flutter.embedding.engine.e.a_2;

public class j {
    /** Platform handler: answers a call from Dart through its result. */
    public interface c_2 {
        void a(i call, d_2 result);
    }

    /** Result of a call: success, error, not implemented. */
    public interface d_2 {
        void a(Object result);

        void a(String errorCode, String errorMessage, Object errorDetails);

        void a();
    }

    private final a_2 messenger;
    private final String name;

    public j(a_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void a(c_2 handler) {
        messenger.setHandler(name, handler);
    }

    public void a(String method, Object arguments) {
        a(method, arguments, null);
    }

    public void a(String method, Object arguments, d_2 result) {
        messenger.send(name, new i(method, arguments), result);
    }
}
