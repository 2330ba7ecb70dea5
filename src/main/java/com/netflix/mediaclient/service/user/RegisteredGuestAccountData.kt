/*
 * Wraps one registration flag as a value; create is a static factory so Java callers can build it
 * too.
 */
package com.netflix.mediaclient.service.user

data class RegisteredGuestAccountData(val isInRegistrationProcess: Boolean = false) {

    companion object {
        @JvmStatic
        fun create(isInRegistrationProcess: Boolean) = RegisteredGuestAccountData(isInRegistrationProcess)
    }
}
