/*
 * Handles success or failure with a NetflixResult, a time and a game id, and applies a
 * configuration string.
 */
package com.netflix.games.gameconfiguration.callback;

import com.netflix.games.NetflixResult;

public interface ConfigCallback {
    void onFailure(NetflixResult<String> appState, long time, String gameId);

    void onSuccess(NetflixResult<String> appState, long time, String gameId);

    void apply(String configuration);
}
