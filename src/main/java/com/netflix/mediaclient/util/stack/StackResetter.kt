package com.netflix.mediaclient.util.stack

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Run before the API stack preference changes: the signed-in user's MSL credentials belong to the
 * stack that issued them, so a running platform logs that user out. Before the platform exists
 * nothing is held yet.
 */
object StackResetter {
    fun reset() {
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty
            ?.serviceManager
            ?.getAgent(UserAgent::class.java)
        Log.d("nf_StackResetter", "reset: platform running=${userAgent != null}")
        userAgent?.requestMslLogout()
    }
}
