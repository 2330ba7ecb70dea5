/*
 * Looks the profile up through the platform singleton on every call, so the result follows profile
 * switches without any state being kept.
 */
package com.netflix.mediaclient.ui.kids;

import android.content.Context;

import com.netflix.mediaclient.service.AgentRegistry;
import com.netflix.mediaclient.service.NetflixPlatformImpl;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/**
 * Kids mode: on while the current profile is a kids profile; off with no platform, user agent or
 * profile.
 */
public final class KidsConfigImpl {
    public KidsConfigImpl(Context context) {
    }

    public boolean isKidsModeEnabled() {
        // Any link of platform, agent registry, user agent and current profile may be null. A null
        // at any step carries through and ends in false.
        NetflixPlatformImpl platform = NetflixPlatformProvider.INSTANCE.netflixPlatformProperty();
        AgentRegistry registry = platform == null ? null : platform.getAgentRegistry();
        UserAgent userAgent = registry == null ? null : registry.getAgent(UserAgent.class);
        UserProfile profile = userAgent == null ? null : userAgent.getCurrentProfile();
        return profile != null && profile.isKidsProfile();
    }
}
