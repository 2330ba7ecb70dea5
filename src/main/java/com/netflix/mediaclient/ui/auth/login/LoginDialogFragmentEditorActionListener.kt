/*
 * Turns editor actions from the login input into a login submission. Key-up events are ignored. A
 * key-down, or an action-key press with no event, calls fragment.submitLogin() when the action id
 * is IME_NULL, IME_ACTION_DONE or the resource-defined login action.
 */
package com.netflix.mediaclient.ui.auth.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R

internal class LoginDialogFragmentEditorActionListener(
    private val fragment: LoginDialogFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        Log.debug("LoginFragment_TAG", "Editor action: $actionId, keyEvent: $event")
        // Key-up is left unconsumed, so only the key-down half of a hardware key press can submit.
        if ((event?.action == KeyEvent.ACTION_UP)) {
            Log.debug("LoginFragment_TAG", "ACTION_UP detected")
            return false
        }
        // A null event comes from the on-screen keyboard's action key, so it is handled like
        // a key-down.
        if ((event == null || event.action == KeyEvent.ACTION_DOWN) &&
            (isLoginAction(actionId) || actionId == v.resources.getInteger(R.integer.ime_action_login))
        ) {
            Log.debug("LoginFragment_TAG", "Logging in")
            fragment.submitLogin()
            // Returning true consumes the action, so the editor skips its default handling.
            return true
        }
        Log.debug("LoginFragment_TAG", "Doing nothing")
        return false
    }

    /**
     * IME_NULL is the id sent for a hardware Enter key, and IME_ACTION_DONE is sent for the
     * keyboard's Done button.
     */
    private fun isLoginAction(actionId: Int): Boolean = when (actionId) {
        EditorInfo.IME_NULL,
        EditorInfo.IME_ACTION_DONE -> true
        else -> false
    }
}
