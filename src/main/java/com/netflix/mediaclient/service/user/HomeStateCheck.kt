/*
 * Decides whether the start screen should be the discovery home or the profile gate by comparing
 * the config agent's start-screen value with two enum constants. A suppression flag overrides both
 * checks. Once it is true, both answers stay false, because nothing here clears it.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError

import java.util.concurrent.atomic.AtomicBoolean

class HomeStateCheck(
    private val configAgent: SdkConfigAgent,
    isEnabled: () -> Boolean
) : StartScreenCheck {
    // set when the feature is disabled or once the checks have been suppressed
    private val suppressedFlag: AtomicBoolean by lazy {
        // The lazy delegate calls isEnabled only once, on the first check or suppress call, so
        // later changes to its result are ignored.
        AtomicBoolean(isEnabled().not())
    }

    override fun shouldShowDiscoveryHome(): Boolean {
        if(suppressedFlag.get())
            return false
        return configAgent.getStartScreen() == ExperimentationPlayerConfigGetError.DISCOVERY_HOME
    }

    override fun shouldShowProfileGate(): Boolean {
        if(suppressedFlag.get())
            return false
        return configAgent.getStartScreen() == ExperimentationPlayerConfigGetError.PROFILE_GATE
    }

    override fun suppress() {
        suppressedFlag.set(true)
    }
}
