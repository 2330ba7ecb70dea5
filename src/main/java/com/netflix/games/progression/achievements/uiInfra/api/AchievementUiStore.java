/*
 * Profile-scoped achievement storage for the UI: suspend functions save, load and delete entries,
 * while Flows stream filtered entry lists and total and unlocked counts, each keyed by profile
 * GUID except saveAchievements, which takes only the entries.
 */
package com.netflix.games.progression.achievements.uiInfra.api;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AchievementUiStore {
    Object deleteAchievements(String profileGuid, Continuation<? super Unit> continuation);

    Object getAchievements(String profileGuid, Continuation<? super List<AchievementEntry>> continuation);

    Flow<List<AchievementEntry>> observeAchievements(String profileGuid, AchievementFilter filter);

    Flow<Integer> observeTotalCount(String profileGuid);

    Flow<Integer> observeUnlockedCount(String profileGuid);

    Object saveAchievements(List<AchievementEntry> list, Continuation<? super Unit> continuation);
}
