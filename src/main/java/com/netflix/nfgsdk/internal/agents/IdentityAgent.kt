package com.netflix.nfgsdk.internal.agents

import com.netflix.mediaclient.service.Agent

/**
 * The platform agent that knows the player's identity: GameFeaturesAgent looks it up in the
 * registry and hands it to the auto-handle agent, which reports handles under [profileId].
 */
interface IdentityAgent : Agent {
    /** The current profile's GUID, or null when no profile is selected. */
    fun profileId(): String?
}
