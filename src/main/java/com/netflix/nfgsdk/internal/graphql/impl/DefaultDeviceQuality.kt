/*
 * Supplies a fixed device tier for artwork sizing, and isEnabled always returns null.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.netflix.mediaclient.util.DeviceTier
import com.netflix.nfgsdk.internal.graphql.api.DeviceQuality

internal class DefaultDeviceQuality(
    private val level: DeviceTier,
) : DeviceQuality {

    override fun qualityLevel(): DeviceTier = level

    override fun isEnabled(): Boolean? = null
}
