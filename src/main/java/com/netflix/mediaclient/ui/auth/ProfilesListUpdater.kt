/*
 * Passes a profiles result's status and profile list to the view model's handleResponse.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.api.ProfilesResult

internal class ProfilesListUpdater(private val model: SdkAuthViewModel, private val result: ProfilesResult) {
    fun run() {
        model.handleResponse(result.status, result.profileList)
    }
}
