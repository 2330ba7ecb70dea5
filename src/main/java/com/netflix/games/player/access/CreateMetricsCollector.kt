/*
 * Rebuilds accessEvent first, then updates transferTracker with freshly built transfer info.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccessServiceImpl.createMetricsCollector() {
    accessEvent = buildAccessEvent()
    transferTracker.update(buildTransferInfo())
}
