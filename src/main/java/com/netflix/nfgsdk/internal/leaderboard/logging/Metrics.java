package com.netflix.nfgsdk.internal.leaderboard.logging;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.games.core.error.GameError;

/**
 * Leaderboard logging sink; logError takes both a GameError and a Throwable.
 */
public interface Metrics {
    void logError(String str, GameError error, Throwable th);

    void logEvent(String str, String str2, LeaderboardService leaderboardService, String str3, String str4);

    void logRequest(String str, LeaderboardService leaderboardService, String str2);
}
