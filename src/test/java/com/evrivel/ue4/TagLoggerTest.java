/*
 * Checks TagLogger: logcat gets each message under the main tag with the subtag in brackets, and
 * the static callback gets a level prefix such as W/, the tag and the message.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TagLoggerTest {
    @Test
    public void subtagInBracketsCallbackWithLevelAndDisable() {
        List<String> seen = new ArrayList<>();
        TagLogger.setCallback((prefix, tag, msg) -> seen.add(prefix + tag + " " + msg));
        TagLogger logger = new TagLogger("Net", "Http");

        logger.warn("hi");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Net");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("[Http] hi", logs.get(0).msg);
        assertEquals(List.of("W/Net [Http] hi"), seen);

        // After disable, logcat gets nothing more, yet the callback still receives each message;
        // the callback is static, so it is cleared at the end, or later tests would keep filling
        // this list.
        TagLogger.disable();
        logger.error("down");
        assertEquals(1, ShadowLog.getLogsForTag("Net").size());
        assertEquals(List.of("W/Net [Http] hi", "E/Net [Http] down"), seen);
        TagLogger.setCallback(null);
    }
}
