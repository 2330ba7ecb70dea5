package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * Facts about a profile's state that decide where the SDK's screens send its player.
 */
object ProfileStats {
    /** The profile must have a game handle and has none yet, so it must create one first. */
    fun isForceHandleProfile(profile: UserProfile): Boolean =
        profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()
}
