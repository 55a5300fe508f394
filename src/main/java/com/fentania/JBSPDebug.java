/*
 * Gates all debug logging and toasts behind one static flag, which is set once when the class
 * loads and never changed afterwards. Callers either check isDebug to skip building messages, or
 * call log, logd or showToast, which do nothing while the flag is false.
 */
package com.fentania;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class JBSPDebug {
    private static Boolean debug = false;

    // Debug output is enabled when a marker file exists on external storage
    static {
        String logfilepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mylog123.txt";
        // Any exception while checking, such as no access to storage, is swallowed and leaves
        // debug false.
        try {
            File logfile = new File(logfilepath);
            if (logfile.exists()) {
                debug = true;
            }
        } catch (Exception e) {
        }
    }

    public static Boolean isDebug() {
        return debug;
    }

    public static void log(String type, String tag, String msg) {
        if (debug) {
            switch (type) {
                case "v":
                    Log.v(tag, msg);
                    break;
                case "d":
                    Log.d(tag, msg);
                    break;
                case "i":
                    Log.i(tag, msg);
                    break;
                case "w":
                    Log.w(tag, msg);
                    break;
                case "e":
                // Unrecognised type strings fall through to error level, so log("x", tag, msg)
                // logs as an error.
                default:
                    Log.e(tag, msg);
                    break;
            }
        }
    }

    /**
     * Pieces are joined with no separator, so log("d", "T", "a", "b") logs "ab" under tag T.
     */
    public static void log(String type, String tag, String... strs) {
        if (debug) {
            StringBuilder sb = new StringBuilder();
            for (String str : strs) {
                sb.append(str);
            }
            log(type, tag, sb.toString());
        }

    }
    /**
     * Joins the same way but always logs at debug level under a fixed tag; the first argument is
     * text, not a tag.
     */
    public static void logd(String... strs) {
        if (debug) {
            StringBuilder sb = new StringBuilder();
            for (String str : strs) {
                sb.append(str);
            }
            Log.d("FentaNia", sb.toString());
        }
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        if (debug) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
