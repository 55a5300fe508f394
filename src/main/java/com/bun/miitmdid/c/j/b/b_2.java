/*
 * Holds a private-constructor class whose behaviour lives entirely in native code, with static
 * state for a lock object, a handler thread, strings, a context and the a_2 and c_2 objects. Every
 * member is marked @Keep so shrinkers keep its name and the native side can bind to it.
 */
package com.bun.miitmdid.c.j.b;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Keep;

@Keep
public class b_2 {

    /**
     * This is the only field given a value in Java. No Java code in this class assigns the other
     * static fields.
     */
    @Keep
    private static Object h = new Object();
    @Keep
    private static HandlerThread i;
    @Keep
    private static Handler j;
    @Keep
    private static b_2 c;

    @Keep
    private static String k;
    @Keep
    private static String l;
    @Keep
    private static String m;
    @Keep
    private static String n;

    @Keep
    private static boolean b;
    @Keep
    private static Context a;
    @Keep
    private static a_2 d;

    @Keep
    private static c_2 e;
    @Keep
    private static c_2 f;
    @Keep
    private static c_2 g;

    @Keep
    private native void b(int i, String str);

    @Keep
    private static native void f();

    @Keep
    private static native void a(Context context, int i, String str);

    /**
     * The constructor is private, so instances can only come from code inside this class, such as
     * the native a(Context) that returns b_2.
     */
    @Keep
    private b_2() {
    }

    @Keep
    static native a_2 access$4300();

    @Keep
    static native String access$4400(String value);

    @Keep
    static native Object access$4500();

    @Keep
    public native void a(int index, String source);

    @Keep
    public native String a(String source);

    @Keep
    public native String a();

    @Keep
    public native String b(String source);

    @Keep
    public native boolean b();

    @Keep
    public static native b_2 a(Context ctx);

    @Keep
    public static native String a(String key, String defaultValue);

    @Keep
    public static native void e();
}
