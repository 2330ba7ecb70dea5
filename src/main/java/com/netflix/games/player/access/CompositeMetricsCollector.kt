/*
 * With a non-null snapshot, resets accessEvent to an all-null event and passes that snapshot to
 * transferTracker.update.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccessServiceImpl.compositeMetricsCollector() {
    snapshot?.let {
        accessEvent = PlayerAccessEvent(null, null)
        transferTracker.update(it)
    }
}
