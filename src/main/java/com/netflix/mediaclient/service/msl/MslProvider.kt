package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.DeviceAuthEnvironment
import com.netflix.mediaclient.util.DeviceAuthUtils
import com.netflix.msl.client.c.CompositeMetrics
import com.netflix.msl.client.c.putMetric

class MslProvider(private val context: Context) : putMetric {
    companion object {}

    // Selects the test setup when device auth runs against the TEST environment.
    override fun set(): CompositeMetrics = CompositeMetrics(
        MslEnvironment.select(DeviceAuthUtils.getEnvironment(context) == DeviceAuthEnvironment.TEST)
    )

    override fun putMetric(): Int = 1000
}
