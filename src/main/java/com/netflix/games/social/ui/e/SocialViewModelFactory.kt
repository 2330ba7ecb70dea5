/*
 * Builds the view model for screens that use this factory, passing the shared repo and appView to
 * the find-friends view model that SocialViewModelImpl names.
 */
package com.netflix.games.social.ui.e

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

@Suppress("UNCHECKED_CAST")
class SocialViewModelFactory(
    private val repo: SocialRepo,
    private val appView: AppView
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom accepts the find-friends class itself or any supertype asked for,
            // such as ViewModel; any other class throws IllegalArgumentException.
            modelClass.isAssignableFrom(SocialViewModelImpl::class.java) ->
                SocialViewModelImpl(repo, appView) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

/** The social search view model that this factory makes: the find friends screen's. */
typealias SocialViewModelImpl = com.netflix.games.social.ui.findfriends.FindFriendsViewModel
