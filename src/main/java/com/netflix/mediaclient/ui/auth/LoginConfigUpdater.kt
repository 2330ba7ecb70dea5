/*
 * Posts the login configuration from a fetch result to the view model's loginConfig, but only if
 * the fetch succeeded and both config and ngpLoginConfiguration are non-null.
 */
package com.netflix.mediaclient.ui.auth

internal class LoginConfigUpdater(private val result: AuthRepository.FetchLoginConfigResult, private val model: SdkAuthViewModel) {
    fun run() {
        if (result.status.isSucceeded()) {
            val config = result.config
            if (config != null) {
                val loginConfig = config.ngpLoginConfiguration
                if (loginConfig != null) {
                    model.loginConfig.postValue(loginConfig)
                }
            }
        }
    }
}
