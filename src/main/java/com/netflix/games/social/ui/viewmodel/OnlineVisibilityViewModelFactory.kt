package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class OnlineVisibilityViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches OnlineVisibilityViewModel or any of its supertypes, so the unchecked cast below
        // holds; any other class throws.
        if (modelClass.isAssignableFrom(OnlineVisibilityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OnlineVisibilityViewModel(repo, view) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
