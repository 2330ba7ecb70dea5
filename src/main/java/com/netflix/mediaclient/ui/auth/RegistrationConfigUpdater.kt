/*
 * Posts the registration config to the view model if the fetch succeeded with non-null data, then
 * passes the result to the callback.
 */
package com.netflix.mediaclient.ui.auth

internal class RegistrationConfigUpdater(private val result: AuthRepository.FetchRegistrationConfigResult, private val callback: (AuthRepository.FetchRegistrationConfigResult) -> Unit, private val model: SdkAuthViewModel) {
    fun run() {
        if (result.status.isSucceeded()) {
            val config = result.data
            if (config != null) {
                model.mutableRegistrationConfig.postValue(config)
            }
        }
        // This line is also reached on failure or null data, so the callback always gets the
        // outcome.
        callback(result)
    }
}
