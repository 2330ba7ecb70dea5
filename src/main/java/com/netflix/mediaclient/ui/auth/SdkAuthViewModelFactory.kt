package com.netflix.mediaclient.ui.auth

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Builds the [SdkAuthViewModel] the auth activity and its dialogs share, over a
 * [SdkAuthRepository] and the owner's saved state.
 */
class SdkAuthViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        require(modelClass.isAssignableFrom(SdkAuthViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return SdkAuthViewModel(SdkAuthRepository(), handle) as T
    }
}
