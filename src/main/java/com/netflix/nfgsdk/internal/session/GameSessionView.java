/*
 * A narrow view of a game session: its id, a foreground notice and an entry point that starts
 * logging.
 */
package com.netflix.nfgsdk.internal.session;

public interface GameSessionView {
    String getSessionId();

    void onAppForeground();

    void startLogging(String str);
}
