package com.netflix.nfgsdk.internal.leaderboard.logging;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.games.internal.leaderboards.ErrorCode;

/**
 * Leaderboard logging sink; logError takes both the request's status and a Throwable.
 */
public interface Metrics {
    void logError(String str, ErrorCode error, Throwable th);

    void finishRequest(String str, String str2, LeaderboardService leaderboardService, String str3, String str4);

    void startRequest(String str, LeaderboardService leaderboardService, String str2);
}
