package com.netflix.nfgsdk.internal.session;

/**
 * Told when the game starts counting as played for logging (GameSessionLogger); stops are not told.
 */
public interface GameLifecycle {
    void onGameStarted();
}
