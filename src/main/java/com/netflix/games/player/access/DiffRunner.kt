/*
 * Only calls transferTracker.refresh(), the same body as getMetricsRunner and isValidRunner.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccessServiceImpl.diffRunner() {
    transferTracker.refresh()
}
