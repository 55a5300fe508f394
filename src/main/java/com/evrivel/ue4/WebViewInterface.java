/*
 * Contract for a web view wrapper: cleanup, permission checks and results, URL override decisions,
 * visibility, back navigation and loading.
 */
package com.evrivel.ue4;

public interface WebViewInterface {
    void onDestroy();

    boolean hasPermissions(String[] permissions);
    boolean handlePermissions(String[] permissions, boolean[] grantResults);

    boolean shouldOverride(String url);

    boolean isVisible();

    boolean canGoBack();

    void loadUrl(String url);
}
