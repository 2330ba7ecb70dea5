/*
 * Must run in a coroutine: asks the repository whether the profile is ready, then passes the
 * answer to callback.
 */
package com.netflix.mediaclient.ui.auth

internal class ProfileReadyChecker(private val callback: (Boolean) -> Unit, private val model: SdkAuthViewModel) {
    suspend fun run() {
        val isReady = model.authRepository.isProfileReadyToUse()
        callback(isReady)
    }
}
