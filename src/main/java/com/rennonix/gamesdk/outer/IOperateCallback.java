/*
 * Answer of an operation: code 0 for success, with the operation's data.
 */
package com.rennonix.gamesdk.outer;

public interface IOperateCallback<T> {
    void onResult(int code, T data);
}
