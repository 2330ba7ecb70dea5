/*
 * Supplies the gate config either from a fixed test setup or from the platform's SdkConfigAgent.
 * The getter is re-evaluated on every read, so changing the test flag takes effect at once.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.annotation.VisibleForTesting
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.config.SdkConfigAgent

class PlayerGateConfigProviderImpl : PlayerGateConfigProvider {

    override val ngpPlayerGateConfig: PlayerGateConfig?
        get() = if (enablePlayerGateForTest) {
            // The test setup passes isFeatureSupported, since 3 failures and ages 18 to 125 are
            // all above zero. API_INITIATED is left out of the list, but isLocationEnabled accepts
            // it anyway.
            PlayerGateConfig(
                gateLocations = listOf(
                    PlayerGateLocation.PRIVACY_POLICY,
                    PlayerGateLocation.SDK_HELP_PAGE,
                    PlayerGateLocation.LEARN_MORE_PAGE,
                    PlayerGateLocation.IN_GAME_MENU,
                    PlayerGateLocation.SIGN_UP,
                    PlayerGateLocation.SIGN_IN,
                    PlayerGateLocation.RESET_PASSWORD,
                    PlayerGateLocation.APP_OPEN
                ),
                maximumGateFailures = 3,
                playerAgeGate = PlayerAgeGate(
                    minimumAllowedAgeYears = 18,
                    maximumAllowedAgeYears = 125
                )
            )
        } else {
            // A missing platform property or registry yields null, so the feature reads as
            // unsupported. A registry without an SdkConfigAgent instead throws from
            // requireNotNull.
            NetflixPlatformProvider.netflixPlatformProperty
                ?.getAgentRegistry()
                ?.let { requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent }
                ?.playerGateConfig
        }

    companion object {
        @VisibleForTesting
        var enablePlayerGateForTest: Boolean = false
    }
}
