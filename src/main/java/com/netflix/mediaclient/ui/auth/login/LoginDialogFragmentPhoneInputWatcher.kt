/*
 * Watches the shared email/phone field. Each change clears the email error styling, then switches
 * the fragment to the phone-number or email layout depending on whether the current text passes
 * isValidPhoneInput.
 */
package com.netflix.mediaclient.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.netflix.nfgsdk.R

internal class LoginDialogFragmentPhoneInputWatcher(
    private val fragment: LoginDialogFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Unlike the email watcher, this clears the error on every change, whatever the length.
        fragment.emailErrorText?.visibility = View.GONE
        fragment.emailInputContainer?.setBackgroundResource(R.drawable.login_input_background)

        val phoneString = s.toString()
        if (fragment.isValidPhoneInput(phoneString)) {
            fragment.switchToPhoneNumberUI()
        } else {
            fragment.switchToEmailUI()
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
