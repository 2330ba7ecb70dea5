package com.netflix.games.social.ui.sociallist

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.e.SocialViewModel
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.StateFlow

/**
 * [SocialViewModel] under the names the social list view models use: its event handler,
 * its availability flow and its validation, which the list calls a refresh.
 */
abstract class BaseSocialViewModel(view: AppView) : SocialViewModel(view) {
    open fun uiEventHandler(): UiEventHandler = metrics

    fun isNetworkAvailable(): StateFlow<Boolean> = available

    abstract suspend fun refresh(): Boolean

    override suspend fun validate(): Boolean = refresh()

    /** The activities' name for [onBackStateChanged]: they hand in the connectivity they read. */
    fun refresh(isConnected: Boolean) = onBackStateChanged(isConnected)
}
