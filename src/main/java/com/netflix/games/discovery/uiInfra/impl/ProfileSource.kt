package com.netflix.games.discovery.uiInfra.impl

import android.app.ActivityManager
import android.content.Context
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.util.DeviceTier
import com.netflix.nfgsdk.internal.graphql.impl.DefaultDeviceQuality
import com.netflix.nfgsdk.internal.graphql.impl.QueryConfig

/**
 * The image parameters of the discovery queries for this device: a low-RAM device is the LOW tier,
 * one whose app heap is at most 192 MB the MEDIUM tier, any other the HIGH tier.
 */
internal fun Agent.profileSource(): QueryConfig {
    val appContext = context.getContext()
    return QueryConfig(DefaultDeviceQuality(deviceTier(appContext)), appContext)
}

private fun deviceTier(context: Context): DeviceTier {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        ?: return DeviceTier.MEDIUM
    return when {
        activityManager.isLowRamDevice -> DeviceTier.LOW
        activityManager.memoryClass <= 192 -> DeviceTier.MEDIUM
        else -> DeviceTier.HIGH
    }
}
