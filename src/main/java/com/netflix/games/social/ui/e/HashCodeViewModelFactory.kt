/*
 * Builds HashCodeViewModel for ViewModelProvider and gives it the repo and app view this factory
 * holds.
 */
package com.netflix.games.social.ui.e

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class HashCodeViewModelFactory(private val repo: SocialRepo, private val appView: AppView) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches HashCodeViewModel and its supertypes; any other class falls through to the
        // exception.
        if (modelClass.isAssignableFrom(HashCodeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HashCodeViewModel(repo, appView) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
