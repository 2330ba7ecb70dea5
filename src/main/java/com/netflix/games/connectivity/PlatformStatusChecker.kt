/*
 * Reports platform readiness as whether the result of NetflixPlatform.awaitInitialization()
 * reports success.
 */
package com.netflix.games.connectivity

import com.netflix.mediaclient.service.NetflixPlatform

internal class PlatformStatusChecker(
    private val platform: NetflixPlatform,
) : PlatformStatusSource {
    override suspend fun isPlatformReady(): Boolean =
        platform.awaitInitialization().isSucceeded()
}
