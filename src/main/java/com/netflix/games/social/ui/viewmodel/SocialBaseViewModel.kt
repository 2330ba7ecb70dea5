package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.sociallist.BaseSocialViewModel
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * [BaseSocialViewModel] under the names the online visibility view model and screen use: the UI
 * event handler as a property that the screen's view model overrides, its view, its busy state as
 * loading and spinner, the offline state and the error.
 */
abstract class SocialBaseViewModel(view: AppView) : BaseSocialViewModel(view) {
    open val uiEventHandler: UiEventHandler get() = metrics

    final override fun uiEventHandler(): UiEventHandler = uiEventHandler

    val view: AppView get() = appView

    val isLoading: StateFlow<Boolean> get() = busy

    val showSpinner: StateFlow<Boolean> get() = busy

    val isOffline: StateFlow<Boolean> =
        available.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, !available.value)

    fun setLoading(isLoading: Boolean) = setBusy(isLoading)

    fun setError(error: ShowError) = showError(error)
}
