/*
 * Builds InGameSocialViewModel from the repo and view it was given, for a ViewModelProvider.
 * Requesting any other class throws IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class InGameSocialViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of InGameSocialViewModel, which the returned
        // instance satisfies.
        if (modelClass.isAssignableFrom(InGameSocialViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return InGameSocialViewModel(repo, view) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
