/*
 * Only calls transferTracker.refresh(), the same body as diffRunner and isValidRunner.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccessServiceImpl.getMetricsRunner() {
    transferTracker.refresh()
}
