/*
 * Creates the gate's view model over a new ProfilesGateRepositoryImpl whenever the provider asks
 * for one.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the profiles gate's view model over the platform's user manager. */
class ProfilesGateViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for ProfilesGateViewModel or any supertype of it, such as ViewModel itself. Any
        // other requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ProfilesGateViewModel::class.java)) {
            return ProfilesGateViewModel(ProfilesGateRepositoryImpl()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
