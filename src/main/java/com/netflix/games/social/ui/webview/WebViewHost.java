/*
 * Hosts a web view: it loads and opens URLs, checks them with isAllowed, runs scripts and posts
 * JSON messages. It exposes a StateFlow of WebViewState and a Flow of WebViewCommand for
 * observers. handleEvent suspends while it processes a SocialUiEvent. show, hide, alerts, goBack
 * and reload drive what the user sees.
 */
package com.netflix.games.social.ui.webview;

import com.netflix.games.social.events.WebViewLaunch;
import com.netflix.games.social.ui.SocialUiEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONObject;

public interface WebViewHost {
    void clear();

    void dispatch(WebViewAction webViewEvent);

    long getDuration();

    StateFlow<WebViewState> getState();

    Object handleEvent(SocialUiEvent eventMessage, Continuation<? super Unit> continuation);

    void hide();

    boolean isAllowed(String url);

    void loadUrl(String url);

    void open(String url);

    Flow<WebViewCommand> observe();

    void postMessage(JSONObject message);

    void reload();

    void runScript(String script);

    void show(boolean visible, WebViewLaunch.Options options, boolean animate, Integer value);

    void showAlert(WebViewAlert webViewAlert, AlertType alertType);

    // Default-argument helper: bit 8 of mask drops the value; bit 4 of mask passes the third flag as false.
    static void show(WebViewHost host, boolean visible, WebViewLaunch.Options options, boolean animate, Integer value, int mask, Object marker) {
        // Example: a mask of 12 gives a null value and a false animate flag, while a mask of 8
        // drops only the value.
        Integer num = ((mask & 8) != 0) ? null : value;
        // Example: with a mask of 4, animate true still passes false; with a mask of 0, animate
        // passes through unchanged.
        host.show(visible, options, (mask & 4) == 0 && animate, num);
    }

    void goBack();
}
