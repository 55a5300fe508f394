/*
 * Tests WebViewControl on a GameActivity launched through GameStart: where the web view is placed,
 * URL loading, removal on destroy, scheme routing and permission checks.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewControlTest {
    private GameActivity activity;
    private WebViewControl control;

    /** Robolectric's WebView keeps no frame; this one keeps the last it is given. */
    private static class FramedWebView extends WebView {
        /**
         * Robolectric's stock WebView records no frame, so setFrame is overridden here to keep the
         * last left, top, right and bottom it was given.
         */
        final Rect frame = new Rect();

        FramedWebView(Context context) {
            super(context);
        }

        @Override
        protected boolean setFrame(int left, int top, int right, int bottom) {
            frame.set(left, top, right, bottom);
            return true;
        }
    }

    @Before
    public void launch() throws Exception {
        activity = GameStart.launch(new GameStart.PrintingDelegate()).get();
        control = new WebViewControl(activity);
    }

    /**
     * setRect only requests a layout; idling the main looper runs the layout pass that calls
     * setFrame.
     */
    private Rect laidOutAt(int x, int y, int width, int height) {
        control.setRect(x, y, width, height);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FramedWebView) control.webView).frame;
    }

    @Test
    public void placesTheWebViewAtItsRect() {
        // The framing view is swapped in after construction; the assertions depend on the layout
        // placing whatever control.webView holds at layout time.
        control.webView = new FramedWebView(activity);
        // A rect is given as x, y, width and height, but a frame is stored as edges: (10, 20, 300,
        // 200) gives right 10+300=310 and bottom 20+200=220.
        assertEquals(new Rect(10, 20, 310, 220), laidOutAt(10, 20, 300, 200));
        assertEquals(new Rect(0, 5, 100, 55), laidOutAt(0, 5, 100, 50));
    }

    @Test
    public void loadsUrlAndLeavesTheActivityOnDestroy() {
        control.loadUrl("https://example.com/");
        assertEquals("https://example.com/", shadowOf(control.webView).getLastLoadedUrl());

        // isVisible follows isShown, which is true only while the view and all its ancestors are
        // visible and attached; once onDestroy removes the layout, it turns false.
        assertTrue(control.isVisible());
        View layout = (View) control.webView.getParent();
        control.onDestroy();
        assertNull(layout.getParent());
        assertFalse(control.isVisible());
    }

    @Test
    public void webSchemesLoadInTheViewOthersOpenAnApp() {
        // https loads in the view, so no activity is started; tel: starts an ACTION_VIEW intent
        // with the URI as its data and is reported as overridden.
        assertFalse(control.shouldOverride("https://example.com/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(control.shouldOverride("tel:123"));
        assertEquals(Uri.parse("tel:123"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void permissionsMustAllBeGranted() {
        String[] camera = {Manifest.permission.CAMERA};
        // Robolectric starts with the camera permission denied; granting it on the application's
        // shadow makes checkSelfPermission return granted.
        assertFalse(control.hasPermissions(camera));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(control.hasPermissions(camera));
    }
}
