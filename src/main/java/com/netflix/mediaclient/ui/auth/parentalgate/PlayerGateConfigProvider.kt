/*
 * Decides from a PlayerGateConfig whether the gate feature works and where it is shown. A single
 * lazily built PlayerGateConfigProviderImpl is shared through the companion.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation

interface PlayerGateConfigProvider {

    val ngpPlayerGateConfig: PlayerGateConfig?

    fun isFeatureSupported() = ngpPlayerGateConfig?.run {
        // A null config gives null, and null == true is false. The feature also needs every limit
        // to be above zero.
        maximumGateFailures > 0 && playerAgeGate.minimumAllowedAgeYears > 0 && playerAgeGate.maximumAllowedAgeYears > 0
    } == true

    fun isLocationEnabled(location: PlayerGateLocation?): Boolean {
        if (location == null) {
            return false
        }

        // API_INITIATED is enabled even when there is no config.
        return ngpPlayerGateConfig?.gateLocations?.contains(location) == true ||
                location == PlayerGateLocation.API_INITIATED
    }

    companion object {
        val playerGateConfigProvider
            by lazy { PlayerGateConfigProviderImpl() }
    }
}
