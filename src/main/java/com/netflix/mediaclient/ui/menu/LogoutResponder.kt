package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

/**
 * Responding to logout status result
 */
fun MenuSettingsViewModel.handleLogoutStatus(status: Status) {
    // The details come from the same status, so the two always match.
    status.handleLogoutResponse(
        status.message
    )
}
