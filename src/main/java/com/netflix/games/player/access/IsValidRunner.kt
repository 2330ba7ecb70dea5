/*
 * Only calls transferTracker.refresh(), the same body as diffRunner and getMetricsRunner.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccessServiceImpl.isValidRunner() {
    transferTracker.refresh()
}
