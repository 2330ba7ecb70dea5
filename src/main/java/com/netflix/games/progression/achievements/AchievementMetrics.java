package com.netflix.games.progression.achievements;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending calls whose real results arrive through the Continuation, not the Object return.
 */
public interface AchievementMetrics {
    Object fetchAchievement(String str, Continuation<? super AchievementResult> continuation);

    Object fetchAchievements(Continuation<? super AchievementsResult> continuation);

    Object reset(Continuation<? super Unit> continuation);
}
