package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The account's profiles as a screen's repository fetched them, with the status of the fetch and
 * the profile in use (null when none is).
 */
class ProfilesResult(val status: Status, val profiles: List<UserProfile>, activeProfile: UserProfile?) {
    val profileList: List<UserProfile> = profiles

    val currentProfile: UserProfile? = activeProfile
}
