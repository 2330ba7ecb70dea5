package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class SocialViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches SocialScreenViewModel or any of its supertypes, so the unchecked cast below
        // holds; any other class throws.
        if (modelClass.isAssignableFrom(SocialScreenViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SocialScreenViewModel(repo, view) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
