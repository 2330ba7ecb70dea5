/*
 * Supplies the active profile's id and GUID, each wrapped in a result.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

public interface ProfileIdentityProvider {
    NetflixResult<String> getProfileId();

    NetflixResult<String> getProfileGuid();
}
