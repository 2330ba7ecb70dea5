/*
 * Lets ViewModelProvider build the blocked players view model with the repo and AppView this
 * factory holds.
 */
package com.netflix.games.social.ui.blockedplayers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModel

/** Creates the blocked players screen's [BlockedPlayersViewModel] on the given repo and view. */
class BlockedPlayersViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of BlockedPlayersViewModel, and
        // that check is what makes the unchecked cast hold.
        if (modelClass.isAssignableFrom(BlockedPlayersViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BlockedPlayersViewModel(repo, view) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
