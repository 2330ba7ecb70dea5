/*
 * Controls a web view page and its Session objects: it builds a session for a WebViewPage, then
 * tracks it, updates it with a status and ends it. It also covers opening pages, selecting items,
 * handling results and showing alerts and dialogs.
 */
package com.netflix.games.social.events;

import com.netflix.cl.model.event.session.Session;
import com.netflix.games.social.ui.webview.AlertType;
import com.netflix.games.social.ui.webview.WebViewAction;
import com.netflix.games.social.ui.webview.WebViewAlert;
import com.netflix.games.social.ui.webview.WebViewPage;

public interface WebViewController {
    Session buildSession(WebViewPage where);

    Session currentSession();

    void endSession(Session session);

    Session getActiveSession();

    /**
     * Data is an untyped Object, so implementers must check its type before using it.
     */
    void handleResult(int resultCode, Object data);

    void openPage(WebViewLaunch.Options options);

    void selectItem(int position);

    void setActiveSession(Session session);

    void setStatus(int status);

    void setTimestamp(long timestamp);

    void setUrl(String url);

    void showAlert(WebViewAlert alert);

    /**
     * Overload of showAlert that also takes an AlertType.
     */
    void showAlertType(WebViewAlert alert, AlertType type);

    void showDialog(WebViewAction dialogType);

    void trackSession(Session session);

    /**
     * Tracks by page name and WebViewPage rather than by a Session object.
     */
    void trackSessionWith(String pageName, WebViewPage where);

    void updateSession(Session session, int status);
}
