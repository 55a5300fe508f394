/*
 * Stand-in for a class of the device-id SDK that b_2's fields hold; b_2 works in native code only.
 */
package com.bun.miitmdid.c.j.b;

public class a_2 {
}
