/*
 * Callback shape that takes a call's argument map and a MethodChannel.Result.
 */
package com.evrivel.ue4;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

interface MethodCallback {
    void invoke(Map<String, Object> arguments, MethodChannel.Result result);
}
