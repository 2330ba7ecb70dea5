package com.netflix.nfgsdk.internal.offline

import com.netflix.mediaclient.service.Agent

/**
 * The agent that keeps the token a game uses to go on playing offline; logout clears it.
 */
interface OfflineTokenAgent : Agent {
    fun clearOfflineToken()
}
