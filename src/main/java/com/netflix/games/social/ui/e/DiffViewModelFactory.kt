/*
 * Builds DiffViewModel for ViewModelProvider and hands it the repo and app view given to this
 * factory.
 */
package com.netflix.games.social.ui.e

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class DiffViewModelFactory(
    private val repo: SocialRepo,
    private val appView: AppView
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of DiffViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(DiffViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DiffViewModel(repo, appView) as T
        }
        // Any other requested class is refused rather than built.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
