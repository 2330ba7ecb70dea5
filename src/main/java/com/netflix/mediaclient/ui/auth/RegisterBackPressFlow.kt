package com.netflix.mediaclient.ui.auth

/**
 * What back does on the register screen: return to login, or finish the auth flow.
 */
enum class RegisterBackPressFlow {
    BACK_TO_LOGIN,
    BACK_TO_FINISH,
}
