/*
 * Receives a web view's close, page-loaded and page-error events.
 */
package com.netflix.games.social.ui.webview;

public interface WebViewEvents {
    void onClose();

    void onPageError();

    void onPageLoaded();
}
