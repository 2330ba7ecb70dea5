package com.netflix.nfgsdk.internal;

import com.netflix.games.cl.ClLogger;
import com.netflix.games.session.SessionCallback;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.PlayerAccessLogger;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.config.SessionConfig;

/**
 * internal api for initiating a game session
 */
public interface GameSessionFactory {
    /**
     * Creates a new game session.
     */
    GameSession createSession(GameAppContext appContext,
                                   NetflixPlatform platform,
                                   UserAgent userAgent,
                                   ClLogger clLogger,
                                   PlayerAccessLogger playerAccessLogger,
                                   SessionConfig config,
                                   String boxArtPassthroughMap,
                                   SessionCallback callback);
}
