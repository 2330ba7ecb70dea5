/*
 * Maps each PresenceStatus to a PresenceDisplay through an exhaustive when, so any new status must
 * be given a mapping before this compiles.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.PresenceStatus

fun PresenceStatus.toPresenceDisplay(): PresenceDisplay {
    return when (this) {
        PresenceStatus.ONLINE -> PresenceDisplay.Available
        PresenceStatus.OFFLINE -> PresenceDisplay.Away
    }
}
