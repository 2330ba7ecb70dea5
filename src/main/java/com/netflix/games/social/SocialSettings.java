package com.netflix.games.social;

/**
 * Which social events reach the game: friend events (presence included) and block events, as the
 * social agent's feature flags enable them.
 */
public interface SocialSettings {
    boolean isFriendEnabled();

    boolean isBlockEnabled();
}
