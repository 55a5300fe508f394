/*
 * Picks the core version to load: the folder under the root with the highest version number, or
 * version 1's folder when none is installed, so that LoadPre reports its missing pre.apk.
 */
package com.rennonix.gamesdk.load.internal;

import android.content.Context;

import com.rennonix.gamesdk.outer.model.RootDir;
import com.rennonix.gamesdk.outer.model.VersionDir;

import java.io.File;

public class PreVersionManager {
    private final RootDir rootDir;

    public PreVersionManager(Context context, boolean debugMode, RootDir rootDir) {
        this.rootDir = rootDir;
    }

    public VersionDir getVersionPath() {
        int newest = 1;
        File[] dirs = rootDir.getDir().listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                try {
                    newest = Math.max(newest, Integer.parseInt(dir.getName()));
                } catch (NumberFormatException e) {
                    // not a version folder
                }
            }
        }
        return new VersionDir(new File(rootDir.getDir(), String.valueOf(newest)));
    }
}
