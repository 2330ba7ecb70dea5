/*
 * Reacts to each change in the email field. It hides the email error and restores the normal input
 * background once the field is empty or holds four or more characters. The continue button is
 * shown only while the field has text.
 */
package com.netflix.mediaclient.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.netflix.nfgsdk.R

internal class LoginDialogFragmentInputWatcher(
    private val fragment: LoginDialogFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The error is cleared once the input is emptied or has at least 4 characters
        val emailErrorCondition = fragment.emailField?.length() == 0
            || (fragment.emailField?.text?.length ?: 0) >= 4

        // With one to three characters, for example "ab", neither condition holds, so an error
        // already shown stays visible.
        if (emailErrorCondition) {
            fragment.emailErrorText?.visibility = View.GONE
            fragment.emailInputContainer?.setBackgroundResource(R.drawable.login_input_background)
        }

        // Visibility is based on the field's current text, not the watcher's s argument.
        val input = fragment.emailField
        val button = fragment.continueButton
        if (input?.text.toString().isNotEmpty()) {
            button?.visibility = View.VISIBLE
        } else {
            button?.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
