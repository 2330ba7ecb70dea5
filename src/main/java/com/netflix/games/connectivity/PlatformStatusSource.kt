package com.netflix.games.connectivity

/** Whether the platform has started. */
internal interface PlatformStatusSource {
    suspend fun isPlatformReady(): Boolean
}
