package com.netflix.nfgsdk.internal.graphql.api

import com.netflix.mediaclient.util.DeviceTier

/** The device's tier, and the flag that billboard artwork requests carry when it is set. */
interface DeviceQuality {
    fun qualityLevel(): DeviceTier

    fun isEnabled(): Boolean?
}
