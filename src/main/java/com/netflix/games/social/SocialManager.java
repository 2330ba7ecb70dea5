package com.netflix.games.social;

import com.netflix.games.social.db.SocialDbServiceApi;
import com.netflix.games.social.network.SocialNetworkApi;

/**
 * Hands out the social database and network APIs and reports login, online and ready state.
 */
public interface SocialManager {
    void addHandler(SocialEventHandler handler);

    SocialDbServiceApi getDatabase();

    SocialNetworkApi getNetwork();

    boolean isLoggedIn();

    boolean isOnline();

    boolean isReady();

    void removeHandler(SocialEventHandler handler);
}
