package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

/**
 * Carries only the status, no profile list, for the model's refresh handling.
 */
internal class RefreshProfilesListHandler(private val model: SdkAuthViewModel, private val status: Status) {

    fun run() {
        // Handle the response for refreshing profiles list
        model.handleRefreshProfilesResponse(status)
    }
}
