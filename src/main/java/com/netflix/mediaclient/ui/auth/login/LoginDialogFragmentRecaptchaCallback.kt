/*
 * Runs when a reCAPTCHA check completes. It combines the fragment's email, formatted country code
 * and country ISO with the given password and the reCAPTCHA time, token and error, then asks the
 * fragment's view model to log in. A login navigation trace is started afterwards if a QoE manager
 * exists.
 */
package com.netflix.mediaclient.ui.auth.login

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.qoe.api.QoeManager

internal class LoginDialogFragmentRecaptchaCallback(
    private val fragment: LoginDialogFragment,
    private val password: String?
) : RecaptchaManager.RecaptchaResponseCallback {

    override fun onRecaptchaResponse(recaptchaResponse: RecaptchaManager.RecaptchaResponse) {
        val viewModel = fragment.viewModel

        // fragment.email must be non-null when this fires, or !! throws before login starts. A
        // null password is sent as an empty string.
        viewModel.login(
                LoginParams.NativeLoginParams(
                    fragment.email!!,
                    password.orEmpty(),
                    fragment.formattedCountryCode,
                    fragment.selectedCountryIso,
                    false,
                    recaptchaResponse.responseTime,
                    recaptchaResponse.token,
                    recaptchaResponse.error,
                    ProfileIconSize.SIZE_320
                )
            )

        // Tracking is skipped if there is no QoE instance or tracker. The fragment must still be
        // attached, since activity!! throws otherwise.
        QoeManager.instance
            ?.navigation()
            ?.let { navigationTracker ->
                navigationTracker.startNavigation(fragment.activity!! as NetflixActivity, AppView.login, null)
            }
    }
}
