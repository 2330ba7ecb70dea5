package com.netflix.games.progression.achievements;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending calls whose real results arrive through the Continuation, not the Object return.
 */
public interface AchievementService {
    Object unlockAchievement(String achievementId, Continuation<? super AchievementResult> continuation);

    Object getAchievements(Continuation<? super AchievementsResult> continuation);

    Object showAchievementsPanel(Continuation<? super Unit> continuation);
}
