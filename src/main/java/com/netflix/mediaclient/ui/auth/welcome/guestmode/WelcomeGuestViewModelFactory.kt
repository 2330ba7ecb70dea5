/*
 * Creates a new WelcomeGuestViewModel with a fresh SdkAuthRepository on each request.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

/**
 * Builds the [WelcomeGuestViewModel] over the sign-in repository.
 */
class WelcomeGuestViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class not a supertype of WelcomeGuestViewModel fails with IllegalArgumentException
        // before the unchecked cast.
        require(modelClass.isAssignableFrom(WelcomeGuestViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return WelcomeGuestViewModel(SdkAuthRepository()) as T
    }
}
