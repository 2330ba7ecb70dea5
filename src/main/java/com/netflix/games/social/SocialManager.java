package com.netflix.games.social;

import com.netflix.games.social.db.SocialDbServiceApi;
import com.netflix.games.social.network.SocialNetworkApi;

/**
 * Hands out the social database and network APIs and reports which social features are enabled.
 */
public interface SocialManager {
    void addEventHandler(SocialEventHandler handler);

    SocialDbServiceApi getSocialDbService();

    SocialNetworkApi getSocialNetworkApi();

    boolean isSocialEnabled();

    boolean isBlockEnabled();

    boolean isReportEnabled();

    void removeEventHandler(SocialEventHandler handler);
}
