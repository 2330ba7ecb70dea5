package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.Environment
import com.netflix.mediaclient.util.EndpointUtils
import com.netflix.msl.client.c.SchemeConfig
import com.netflix.msl.client.c.SchemeProvider

class MslProvider(private val context: Context) : SchemeProvider {
    companion object {}

    // Selects the test setup when device auth runs against the TEST environment.
    override fun getSchemeConfig(): SchemeConfig = SchemeConfig(
        MslKeys.getKey(EndpointUtils.getEdgeStack(context) == Environment.TEST)
    )

    override fun getVersion(): Int = 1000
}
