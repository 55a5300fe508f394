/*
 * Stand-in for the game platform SDK's callback: onResult gets a code, 0 for success, and the
 * call's data.
 */
package com.wett.cooperation.container;

public abstract class SdkCallback<T> {
    protected abstract boolean onResult(int code, T data);
}
