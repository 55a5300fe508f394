/*
 * Shared string constants: the platform tag returned by getSPTag and the keys used in result maps.
 */
package com.fentania;

public final class JBSPConstant {
    public static final String JBSPTAG = new String("tt");

    public static final String LOGINRESULTKEYUID = new String("uid");
    public static final String LOGINRESULTKEYTOKEN = new String("token");
    public static final String FAILERESULTKEYDESC = new String("desc");

}
