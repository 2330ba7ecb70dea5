/*
 * Holds the current profile, returned wrapped in a result, and lets callers change which profile
 * id is current.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

public interface CurrentProfileHolder {
    NetflixResult<CurrentProfile> getCurrentProfile();

    void setCurrentProfileId(String str);
}
