/*
 * Builds EqualsViewModel for ViewModelProvider and passes on the repo and app view held by this
 * factory.
 */
package com.netflix.games.social.ui.e

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class EqualsViewModelFactory(
    private val repo: SocialRepo,
    private val appView: AppView
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for EqualsViewModel or any of its supertypes passes this check.
        if (modelClass.isAssignableFrom(EqualsViewModel::class.java)) {
            // Generics are erased, so the cast is unchecked; the check above is what makes it
            // hold.
            @Suppress("UNCHECKED_CAST")
            return EqualsViewModel(repo, appView) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
