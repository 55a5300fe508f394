/*
 * Callback shape that takes a call's argument map and a j.d_2 result.
 */
package com.evrivel.ue4;

import c.a.b.a.j;

import java.util.Map;

interface MethodCallback {
    void invoke(Map<String, Object> arguments, j.d_2 result);
}
