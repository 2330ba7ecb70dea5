package com.netflix.mediaclient.ui.auth

/**
 * What back does on the login screen: nothing, dismiss the login only, finish the auth flow, or
 * return to the guest welcome.
 */
enum class LoginBackPressFlow {
    NONE,
    BACK_TO_DISMISS,
    BACK_TO_FINISH,
    BACK_TO_WELCOME_GUEST,
}
