package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.ui.api.ProfilesResult

/**
 * Passes a fetched profiles result to the view model
 */
fun MenuSettingsViewModel.fetchProfilesList(result: ProfilesResult) {
    // Only the status, profile list and current profile are passed on from the result.
    handleProfilesListResponse(
        result.status,
        result.profileList,
        result.currentProfile
    )
}
