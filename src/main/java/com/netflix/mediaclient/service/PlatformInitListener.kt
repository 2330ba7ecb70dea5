package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Told when the platform finished starting its agents, or failed to.
 */
interface PlatformInitListener {
    fun onInitialized(userAgent: UserAgent)

    fun onInitFailed(status: Status?)
}
