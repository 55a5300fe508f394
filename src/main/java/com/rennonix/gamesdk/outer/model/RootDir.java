/*
 * The SDK's folder in the app's files; each installed core version has a folder in it named by its
 * version number.
 */
package com.rennonix.gamesdk.outer.model;

import android.content.Context;

import java.io.File;

public class RootDir {
    private final File dir;

    private RootDir(File dir) {
        this.dir = dir;
    }

    public static RootDir getInstance(Context context) {
        return new RootDir(new File(context.getApplicationContext().getFilesDir(), "ttsdk"));
    }

    public File getDir() {
        return dir;
    }
}
