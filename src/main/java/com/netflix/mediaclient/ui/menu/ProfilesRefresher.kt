package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

/**
 * Handles the status of a profiles refresh
 */
fun MenuSettingsViewModel.refreshProfilesList(status: Status) {
    // Only the status is passed on; a refresh carries no profile data here.
    status.handleRefreshProfilesResponse()
}
