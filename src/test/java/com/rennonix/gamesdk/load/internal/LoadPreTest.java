/*
 * Tests LoadPre, which loads the core from a version folder's pre.apk: its answers after a launch,
 * its reset on quit, the choice of version folder, and the failure when pre.apk is missing. The
 * core's own log, under tag TTSDK: PreCoreManager, shows what it was called with.
 */
package com.rennonix.gamesdk.load.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evrivel.ue4.GameStart;
import com.fentania.JBSPManager;
import com.rennonix.gamesdk.outer.model.GameParamInfo;
import com.rennonix.gamesdk.outer.model.RootDir;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadPreTest {
    private final GameStart.PrintingDelegate delegate = new GameStart.PrintingDelegate();
    private final Application app = RuntimeEnvironment.getApplication();

    private boolean coreLogged(String msg) {
        return ShadowLog.getLogsForTag("TTSDK: PreCoreManager").stream().anyMatch(item -> item.msg.equals(msg));
    }

    @Test
    public void answersFromTheLoadedCore() throws Exception {
        GameStart.launch(delegate);
        LoadPre pre = LoadPre.getInstance();
        // After a launch a guest account is signed in, with a nonzero uid, a session, and an
        // account name made of guest followed by the uid.
        assertNotEquals(0, pre.getUid());
        assertFalse(pre.getSession().isEmpty());
        assertEquals("guest" + pre.getUid(), pre.getAccountName());
        pre.updateOrientation(1);
        assertTrue(coreLogged("orientation 1"));
    }

    @Test
    public void quitUninitsTheCore() throws Exception {
        GameStart.launch(delegate);
        LoadPre loaded = LoadPre.getInstance();
        JBSPManager.quit();
        assertEquals("quitResult", delegate.last());

        // quit uninitialises the core and drops the instance, so getInstance makes a new one with
        // an empty session, uid 0 and no real-name verification.
        LoadPre fresh = LoadPre.getInstance();
        assertNotSame(loaded, fresh);
        assertEquals("", fresh.getSession());
        assertEquals(0, fresh.getUid());
        assertFalse(fresh.isRealVerified());
    }

    @Test
    public void newestVersionIsLoaded() throws Exception {
        // Folders 12 and 9 both exist; PreVersionManager compares the folder names as integers, so
        // 12 is chosen over 9, which a string comparison would have picked.
        File newer = new File(RootDir.getInstance(app).getDir(), "12");
        assertTrue(newer.mkdirs());
        assertTrue(new File(newer, "pre.apk").createNewFile());
        assertTrue(new File(RootDir.getInstance(app).getDir(), "9").mkdirs());
        GameStart.launch(delegate);
        assertTrue(coreLogged("attach " + newer.getAbsolutePath()));
    }

    @Test
    public void withoutPreApkInitFails() throws Exception {
        // The chosen version folder already holds a pre.apk, so the delete must succeed.
        assertTrue(new PreVersionManager(app, false, RootDir.getInstance(app)).getVersionPath().getPreApk().delete());
        // Called directly without pre.apk, init throws, and the message names the missing file.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> LoadPre.getInstance().init(app, false, new GameParamInfo(), 2, (code, data) -> { }, null));
        assertEquals("cannot load pre pre.apk no exists", e.getMessage());

        // A launch then shows the init-failure toast without throwing, and the delegate never gets
        // the server selection.
        GameStart.launch(delegate);
        assertEquals("SDK初始化失败", ShadowToast.getTextOfLatestToast());
        assertFalse(delegate.results.contains("selectServerResult 1"));
    }
}
