package com.netflix.nfgsdk.internal.achievements.ui.data;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;

import java.util.List;

/**
 * Local store for achievement records. store takes a list, while sync reconciles existing records
 * with one.
 */
public interface AchievementCache {
    void store(List<Achievement> achievements);

    /**
     * Syncs local cached achievement records with given list of achievements.
     */
    void sync(List<Achievement> achievements);
}
