/*
 * Runs JBSPManager and the platform adapter end to end on a launched app, with a PrintingDelegate
 * recording each result. What the platform SDK received is read from its log lines under tag
 * TTSDKV2, where each line is a call name followed by its arguments in brackets. Robolectric's
 * shadows capture the toasts and the log output.
 */
package com.fentania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evrivel.ue4.GameActivity;
import com.evrivel.ue4.GameStart;
import com.fentania.SdkTt.SdkTt;
import com.rennonix.gamesdk.load.internal.LoadPre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private final GameStart.PrintingDelegate delegate = new GameStart.PrintingDelegate();
    private ActivityController<GameActivity> app;

    @Before
    public void launch() throws Exception {
        app = GameStart.launch(delegate);
    }

    /** The calls of this name that the platform SDK has logged, with their arguments. */
    private static List<String> sdkGot(String call) {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TTSDKV2")) {
            // A line counts only if it starts with the name followed by a space and a bracket, so
            // a search for pay skips other calls whose names merely begin with pay.
            if (item.msg.startsWith(call + " [")) {
                calls.add(item.msg);
            }
        }
        return calls;
    }

    @Test
    public void loginGivesTheAccount() {
        JBSPManager.login();
        // Only the first 16 characters, loginResult true, are compared, because the rest of the
        // line is the account map.
        assertEquals("loginResult true", delegate.last().substring(0, 16));
        Map<String, String> info = delegate.info;
        // The delegate's map is compared with the loaded core: uid and token come from LoadPre,
        // and accessToken repeats the token.
        assertEquals(String.valueOf(LoadPre.getInstance().getUid()), info.get("uid"));
        assertEquals(LoadPre.getInstance().getSession(), info.get("token"));
        assertEquals(info.get("token"), info.get("accessToken"));
        assertEquals("TT", info.get("chnlId"));
        assertFalse(info.get("identifyId").isEmpty());
        assertFalse(info.get("deviceId").isEmpty());
    }

    @Test
    public void failedLoginReachesTheDelegate() {
        // quit uninitialises the SDK, so the login that follows fails and gives its reason under
        // desc.
        JBSPManager.quit();
        JBSPManager.login();
        assertEquals("loginResult false {desc=not initialised}", delegate.last());
    }

    @Test
    public void logoutReachesTheLogoutListener() {
        JBSPManager.login();
        JBSPManager.logout();
        assertEquals("logoutResult", delegate.last());
    }

    @Test
    public void playerInfoForTheFourStatusesOnly() throws Exception {
        Map<String, String> extra = new HashMap<>();
        extra.put("balance", "70");
        extra.put("guildName", "Owls");
        // OnLevelUp reaches the SDK under the status upgrade, while OnChat sends nothing; that is
        // why there is exactly one call.
        JBSPManager.sendPlayerInfo("OnLevelUp", "r1", "Ann", "12", "3", "900", "5", "S5", extra);
        JBSPManager.sendPlayerInfo("OnChat", "r1", "Ann", "12", "3", "900", "5", "S5", extra);

        List<String> calls = sdkGot("submitGameRoleInfo");
        assertEquals(1, calls.size());
        String call = calls.get(0);
        // The arguments are logged in this order: status, server ID, server name, role ID, role
        // name, level, vip and power, then the ext map.
        assertTrue(call.contains(", upgrade, 5, S5, r1, Ann, 12, 3, 900, {"));
        // The ext map is the span from the first { to the last }, parsed as JSON.
        JSONObject extMap = new JSONObject(call.substring(call.indexOf('{'), call.lastIndexOf('}') + 1));
        // Five keys: zoneId and scene_Id come from the server ID and name, Vip from vip, balance
        // is kept from the extra map, and guildName comes through as partyName.
        assertEquals(5, extMap.length());
        assertEquals("5", extMap.getString("zoneId"));
        assertEquals("70", extMap.getString("balance"));
        assertEquals("3", extMap.getString("Vip"));
        assertEquals("S5", extMap.getString("scene_Id"));
        assertEquals("Owls", extMap.getString("partyName"));
    }

    @Test
    public void payIsHandedOnAndAnsweredUnpaid() {
        Map<String, String> extra = new HashMap<>();
        extra.put("ts", "1700000000");
        JBSPManager.pay("A1", "600", "p9", "Gems", "60 gems", "sp9", "https://cb", "r1", "Ann", "12", "3", "900", "5", "S5", extra);

        String call = sdkGot("pay").get(0);
        // The fee is passed on divided by 100, so 600 becomes 6.0, and exInfo joins the order ID
        // and the product ID with #.
        assertTrue(call.contains("cpFee=6.0 cpTradeNo=A1 serverId=5"));
        assertTrue(call.contains("exInfo=A1#p9"));
        assertTrue(call.contains("ts=1700000000"));
        // The payment does not complete here, and the toast shown for that is asserted.
        assertEquals("pay失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customCommands() {
        // JBGetLanguage is answered through customResult under the command name with Result
        // appended; AndroidQuit is answered through quitResult instead.
        JBSPManager.customCommand("JBGetLanguage", new HashMap<>());
        assertEquals("customResult JBGetLanguageResult {result=zh}", delegate.last());
        JBSPManager.customCommand("AndroidQuit", new HashMap<>());
        assertEquals("quitResult", delegate.last());
    }

    @Test
    public void floatViewShownOnResumeOnlyWhileSignedIn() {
        // Before login, a pause and resume hides the float view and does not show it.
        app.pause().resume();
        assertEquals(1, sdkGot("hideFloatView").size());
        assertEquals(0, sdkGot("showFloatView").size());

        JBSPManager.login();
        // The log is cleared so that the counts after login cover only the second pause and
        // resume.
        ShadowLog.clear();
        app.pause().resume();
        assertEquals(1, sdkGot("hideFloatView").size());
        assertEquals(1, sdkGot("showFloatView").size());
    }

    @Test
    public void subclassFailuresReachTheDelegate() {
        // A fresh SdkTt subclass, not the one JBSPManager made, still reports its failures to the
        // delegate set in launch, each with its reason under desc.
        class FailingSdk extends SdkTt {
            void fail() {
                loginFail("no network");
                payFail("declined");
            }
        }
        new FailingSdk().fail();
        assertTrue(delegate.results.contains("loginResult false {desc=no network}"));
        assertEquals("payResult false {desc=declined}", delegate.last());
    }

    @Test
    public void tagAndNoDebugLogWithoutMarkerFile() {
        // Without the marker file, isDebug is false, and neither log nor logd writes anything,
        // under the given tag or under FentaNia.
        assertEquals("tt", JBSPManager.getSPTag());
        assertFalse(JBSPDebug.isDebug());
        JBSPDebug.log("d", "Tag", "a", "b");
        JBSPDebug.logd("c");
        assertTrue(ShadowLog.getLogsForTag("Tag").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FentaNia").isEmpty());
    }
}
