/*
 * Stand-in for Flutter's engine cache, under the name the code uses: one per process, engines
 * kept by id.
 */
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static b_2 instance;
    private final Map<String, a_2> engines = new HashMap<>();

    public static b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public void a(String engineId, a_2 engine) {
        engines.put(engineId, engine);
    }
}
