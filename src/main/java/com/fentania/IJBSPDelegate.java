/*
 * Callbacks the game implements to receive login, logout, payment, server-selection,
 * custom-command and quit results.
 */
package com.fentania;

import java.util.Map;

public interface IJBSPDelegate {
    void loginResult(boolean success, Map<String, String> info);
    void logoutResult();
    void payResult(boolean success, Map<String, String> info);
    void selectServerResult(int index);
    void customResult(String cmdName, Map<String, String> retMap);
    void quitResult();
}
