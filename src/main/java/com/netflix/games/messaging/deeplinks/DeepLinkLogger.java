/*
 * Logs deep link creation and context lookup as started and ended pairs that share a session id.
 * Each ended call adds the NetflixResult and a long duration. addDeepLinkContext takes a single
 * free-form message.
 */
package com.netflix.games.messaging.deeplinks;

import com.netflix.games.NetflixResult;

import java.net.URL;

public interface DeepLinkLogger {
    void logCreateDeepLinkEnded(NetflixResult<URL> reply, long duration, String sessionId, String errorMessage);

    void logCreateDeepLinkStarted(DeepLinkConfig config, String sessionId);

    void logGetDeepLinkContextStarted(String src, boolean preload, String sessionId);

    void logGetDeepLinkContextEnded(NetflixResult<DeepLinkContext> result, long duration, String sessionId, String source);

    @kotlin.Deprecated(message = "Use logCreateDeepLinkStarted/Ended and logGetDeepLinkContextStarted/Ended")
    void addDeepLinkContext(String message);
}
