/*
 * UI-facing achievement access with no profile parameter: one-shot suspend reads and marking
 * entries notified take a Continuation, while the observe methods return Flows that emit updated
 * entry lists or a count.
 */
package com.netflix.games.progression.achievements.uiInfra.api;

import com.netflix.games.progression.achievements.db.AchievementEntry;
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AchievementUiApi {
    Object getAchievements(Continuation<? super List<AchievementEntry>> continuation);

    Object markNotified(List<String> list, Continuation<? super Unit> continuation);

    Flow<List<AchievementEntry>> observeAchievements();

    Flow<List<AchievementEntry>> observeAchievements(AchievementFilter filter);

    Flow<AchievementCount> observeCount();
}
