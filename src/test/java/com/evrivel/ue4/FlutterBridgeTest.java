/*
 * Drives the Flutter bridge of a launched GameActivity from both sides under Robolectric: ask
 * invokes a platform method on the module's channel as Dart would, and dartGot reads back the
 * calls the bridge has sent toward Dart. Each test starts from GameStart.launch, which resets the
 * singletons and drains the main looper, so the SDK start and the handshake have already run.
 * Engine messages are fed to handleMessage as JSON strings whose _message field names the event.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {
    private final GameStart.PrintingDelegate delegate = new GameStart.PrintingDelegate();
    private GameActivity activity;

    @Before
    public void launch() throws Exception {
        // get() returns the activity from the controller, which setup() has already created,
        // started and resumed.
        activity = GameStart.launch(delegate).get();
    }

    private static void idleFor(long millis) {
        // Advances the paused main looper's clock and runs each task due within that span;
        // idleFor(0) runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Dart asks the platform; what it gets back. */
    private List<Object> ask(String name) {
        List<Object> replies = new ArrayList<>();
        // Each outcome becomes one list entry (the result, an error line or a not-implemented
        // marker), so a list that stays empty means no reply arrived at all.
        FlutterBridge.engine.getDartExecutor().invokePlatform("com.unreal.module.flutter", name, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add("error " + errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("not implemented");
            }
        });
        // The looper is drained before the list is read, so that any reply posted to the main
        // looper is already in it.
        idleFor(0);
        return replies;
    }

    /** The arguments of each call of this method that Dart has received. */
    private List<Object> dartGot(String method) {
        List<Object> args = new ArrayList<>();
        // Keeps, in the order received, the arguments of each call whose method name matches.
        for (MethodCall call : FlutterBridge.engine.getDartExecutor().received) {
            if (call.method.equals(method)) {
                args.add(call.arguments);
            }
        }
        return args;
    }

    @Test
    public void startInitialisesSdkAndCompletesHandshake() {
        // By the end of the launch the SDK has selected server 1, the Dart handshake has set
        // channelReady, and the plugin hook exists.
        assertTrue(delegate.results.contains("selectServerResult 1"));
        assertTrue(FlutterBridge.channelReady);
        assertNotNull(GameActivityPlugin.instance);
    }

    @Test
    public void answersDartQueries() {
        assertEquals(List.of("1"), ask("GameActivity"));
        // MapPercent goes up by 10 on each query and stops at 100: a first answer of 40 makes the
        // next one 50, and 95 makes it 100.
        int first = Integer.parseInt((String) ask("MapPercent").get(0));
        assertEquals(List.of(String.valueOf(Math.min(first + 10, 100))), ask("MapPercent"));
        assertTrue(((String) ask("NextTip").get(0)).matches("Tip \\d+"));
        // An unknown method gets an empty list, because none of success, error or notImplemented
        // is called.
        assertEquals(List.of(), ask("Unknown"));
    }

    @Test
    public void routeWaitsForTheHandshake() {
        // Clearing the flag makes Dart look as if it has not finished its handshake.
        FlutterBridge.channelReady = false;
        FlutterBridge.routeTo(activity, "/Next");
        // While the flag is false, routeTo holds the route without sending it; once the flag is
        // set, the route is sent within the next 350 ms.
        idleFor(350);
        assertEquals(List.of(), dartGot("route"));

        FlutterBridge.channelReady = true;
        idleFor(350);
        assertEquals(List.of("/Next"), dartGot("route"));
    }

    @Test
    public void beginAndEndLoadMap() {
        // BeginLoadMap makes the layout visible, puts a FlutterView on the shared engine into it,
        // and routes Dart to /MapLoading.
        FlutterBridge.handleMessage(activity, "{\"_message\":\"BeginLoadMap\"}");
        idleFor(0);
        assertEquals(View.VISIBLE, activity.flutterLayout.getVisibility());
        assertSame(activity.flutterLayout, activity.flutterView.getParent());
        assertSame(FlutterBridge.engine, activity.flutterView.getAttachedEngine());
        assertEquals(List.of("/MapLoading"), dartGot("route"));

        String end = "{\"_message\":\"EndLoadMap\",\"map\":\"m1\"}";
        FlutterBridge.handleMessage(activity, end);
        idleFor(0);
        // EndLoadMap is passed to the current page as a PageAction that carries the page, the
        // action name and the full original JSON; the view is then dropped and the layout hidden
        // again.
        assertEquals(List.of(Map.of("page", "/MapLoading", "action", "EndLoadMap", "json", end)), dartGot("PageAction"));
        assertNull(activity.flutterView);
        assertEquals(0, activity.flutterLayout.getChildCount());
        assertEquals(View.INVISIBLE, activity.flutterLayout.getVisibility());
    }

    @Test
    public void initLoadingMessagesAndBadJson() {
        String tip = "{\"_message\":\"UpdateTip\",\"tip\":\"t\"}";
        String close = "{\"_message\":\"CloseInitLoading\"}";
        // Init-loading messages go out in order as PageActions for /InitLoading, even though no
        // FlutterView has been shown for them.
        FlutterBridge.handleMessage(activity, tip);
        FlutterBridge.handleMessage(activity, close);
        idleFor(0);
        assertEquals(List.of(Map.of("page", "/InitLoading", "action", "UpdateTip", "json", tip),
                Map.of("page", "/InitLoading", "action", "CloseInitLoading", "json", close)), dartGot("PageAction"));

        int received = FlutterBridge.engine.getDartExecutor().received.size();
        // A string that does not parse as JSON sends nothing to Dart and leaves the layout hidden;
        // the call does not throw.
        FlutterBridge.handleMessage(activity, "not json");
        idleFor(0);
        assertEquals(received, FlutterBridge.engine.getDartExecutor().received.size());
        assertEquals(View.INVISIBLE, activity.flutterLayout.getVisibility());
    }
}
