/*
 * Describes a player by Profile, level, long id and integer rank.
 */
package com.netflix.games.groups.model;

import com.netflix.games.player.profiles.Profile;

public interface Player {
    Profile getProfile();

    int getLevel();

    long getId();

    int getRank();
}
