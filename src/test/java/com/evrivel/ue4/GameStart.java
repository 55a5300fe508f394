/*
 * The start, the host's part only: Android would start AppTt and then the launcher GameActivity in
 * a new process; here Robolectric plays Android. The game's engine side hands JBSPManager its
 * delegate; this one prints each result and keeps it, for the tests that launch the app through
 * here. Run with: mvn -q test -Dtest=GameStart
 */
package com.evrivel.ue4;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentania.IJBSPDelegate;
import com.fentania.JBSPManager;
import com.rennonix.gamesdk.load.internal.LoadPre;
import com.wett.cooperation.container.TTSDKV2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameStart {
    public static class PrintingDelegate implements IJBSPDelegate {
        public final List<String> results = new ArrayList<>();
        public Map<String, String> info;

        private void print(String result, Map<String, String> map) {
            info = map;
            String line = map == null ? result : result + " " + map;
            System.out.println("delegate: " + line);
            results.add(line);
        }

        public String last() {
            return results.get(results.size() - 1);
        }

        @Override
        public void loginResult(boolean success, Map<String, String> info) {
            print("loginResult " + success, info);
        }

        @Override
        public void logoutResult() {
            print("logoutResult", null);
        }

        @Override
        public void payResult(boolean success, Map<String, String> info) {
            print("payResult " + success, info);
        }

        @Override
        public void selectServerResult(int index) {
            print("selectServerResult " + index, null);
        }

        @Override
        public void customResult(String cmdName, Map<String, String> retMap) {
            print("customResult " + cmdName, retMap);
        }

        @Override
        public void quitResult() {
            print("quitResult", null);
        }
    }

    /**
     * Launches GameActivity as in a new process, whose singletons start empty, and runs the main
     * looper.
     */
    public static ActivityController<GameActivity> launch(IJBSPDelegate delegate) throws Exception {
        for (Class<?> singleton : new Class<?>[] {JBSPManager.class, LoadPre.class, TTSDKV2.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        FlutterBridge.channelReady = false;

        JBSPManager.setDelegate(delegate);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void start() throws Exception {
        launch(new PrintingDelegate());
    }
}
