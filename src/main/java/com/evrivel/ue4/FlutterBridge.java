/*
 * Runs one Flutter engine beside the game and carries messages between the game activity and Dart
 * over a single method channel. init builds and registers the engine, then calls setupChannel.
 * setupChannel answers Dart's queries and keeps repeating an "unreal" call until Dart accepts it,
 * which sets channelReady. handleMessage turns game JSON messages into showing or removing the
 * Flutter view, route changes and PageAction calls. init must run first, because handler, engine
 * and channel stay null until it does.
 */
package com.evrivel.ue4;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterMain;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FlutterBridge {
    static FlutterEngine engine;
    static Handler handler;
    static Application application;
    /**
     * This is the key the engine is stored under in FlutterEngineCache by init.
     */
    static String engineIdKey = "unreal_engine_id";
    public static MethodChannel channel;
    /**
     * This flag becomes true only after Dart returns a result for the first "unreal" call, and
     * routeTo waits on it.
     */
    static boolean channelReady = false;
    private static void setupChannel() {
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "com.unreal.module.flutter");
        // "GameActivity" is answered with "1". The three progress queries are wrapped as
        // {"_message": name}, for example {"_message":"MapPercent"}, and passed to
        // GameActivity.nativeJavaMessage, whose string is returned. Any other name is logged and
        // returns without calling result, so Dart gets no reply.
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                Log.d("Flutter", "call from dart = " + call.method );
                JSONObject messageJson = new JSONObject();
                try {
                    messageJson.put("_message", call.method);
                    String res = "";
                    switch (call.method) {
                        case "GameActivity":
                            res = "1";
                            break;
                        case "EngineInitPercent":
                        case "MapPercent":
                        case "NextTip":
                            res = GameActivity.nativeJavaMessage(messageJson.toString());
                            break;
                        default:
                            Log.d("Flutter", "event " + call.method + " not implemented.");
                            return;
                    }
                    result.success(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        Log.d("flutter", "try first method call from app");
        // On notImplemented the same call is sent again with this callback, repeating until Dart
        // answers. On an error it only logs, so channelReady stays false.
        channel.invokeMethod("unreal", "", new MethodChannel.Result() {
            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                Log.d("flutter", "first method call from app " + errorCode);
            }

            @Override
            public void notImplemented() {
                Log.d("flutter", "first method call from app notImplemented");
                channel.invokeMethod("unreal", "", this);
            }

            @Override
            public void success(Object o) {
                Log.d("flutter", "first method call from app " + o.toString());
                channelReady = true;
            }

        });

    }
    /**
     * The view-level setup runs before the engine is built, and the main-looper handler must exist
     * before any routeTo or callChannel. setupChannel comes last because it reads the engine.
     */
    public static void init(Application myApp) {
        application = myApp;
        FlutterMain.startInitialization(application.getApplicationContext());
        FlutterMain.ensureInitializationComplete(application, null);
        handler = new Handler(Looper.getMainLooper());
        engine = new FlutterEngine(application);
        engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        FlutterEngineCache.getInstance().put(engineIdKey, engine);
        setupChannel();
    }

    /**
     * If the channel is not ready, a runnable checks again every 100 ms and re-posts itself with
     * no limit, so the route is sent once the handshake succeeds.
     */
    public static void routeTo(Context context, String route) {
        if (channelReady) {
            channel.invokeMethod("route", route);
            Log.d("flutter", "route 1");
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (channelReady) {
                        channel.invokeMethod("route", route);
                        Log.d("flutter", "route 2");
                    } else {
                        handler.postDelayed(this, 100);
                        Log.d("flutter", "route 3");
                    }
                };
            }, 100);

        }
    }

    /**
     * The work runs on the UI thread because it changes views. The message must be JSON with a
     * "_message" field. Unknown actions are ignored, and bad JSON is caught and printed.
     */
    public static void handleMessage(GameActivity activity, String message) {
        if (activity == null) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(message);
                    String action = json.getString("_message");
                    if (action.equals("UpdateTip")) {
                        sendPageAction("/InitLoading", action, message);
                    } else if (action.equals("CloseInitLoading")) {
                        sendPageAction("/InitLoading", action, message);
                        // Dropping the view here means the next BeginLoadMap builds a new one and
                        // attaches it to the shared engine.
                        if (activity.flutterView != null) {
                            activity.flutterView.detachFromFlutterEngine();
                            activity.flutterLayout.removeView(activity.flutterView);
                            activity.flutterView = null;
                        }
                        activity.flutterLayout.setVisibility(View.INVISIBLE);
                        activity.flutterLayout.invalidate();
                        activity.flutterLayout.requestLayout();
                    } else if (action.equals("BeginLoadMap")) {
                        activity.flutterLayout.setVisibility(View.VISIBLE);
                        if (activity.flutterView == null) {
                            activity.flutterView = new FlutterView(activity);
                            activity.flutterView.attachToFlutterEngine(engine);
                            activity.flutterLayout.addView(activity.flutterView);
                        }
                        routeTo(activity, "/MapLoading");
                        activity.flutterView.attachToFlutterEngine(engine);
                        activity.flutterView.invalidate();
                        activity.flutterLayout.invalidate();
                        activity.flutterLayout.requestLayout();
                    } else if (action.equals("EndLoadMap")) {
                        sendPageAction("/MapLoading", action, message);
                        if (activity.flutterView != null) {
                            activity.flutterView.detachFromFlutterEngine();
                            activity.flutterLayout.removeView(activity.flutterView);
                            activity.flutterView = null;
                        }
                        activity.flutterLayout.setVisibility(View.INVISIBLE);
                        activity.flutterLayout.invalidate();
                        activity.flutterLayout.requestLayout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * "json" carries the whole original message, and page and action sit beside it for Dart to
     * dispatch on.
     */
    public static void sendPageAction(String page, String action, String json) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("action", action);
        params.put("json", json);
        callChannel("PageAction", params);
    }

    /**
     * Posting to the main-looper handler makes the channel call on the main thread, whatever
     * thread the caller is on.
     */
    public static void callChannel(String method, HashMap<String, String> params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                channel.invokeMethod(method, params);
            }
        });
    }
}
