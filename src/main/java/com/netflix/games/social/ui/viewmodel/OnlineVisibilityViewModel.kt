/*
 * Holds the player's online visibility setting for one screen and keeps it in step with
 * SocialRepo. refresh reads the current setting on the IO dispatcher and publishes it to the
 * visibility flow. A SettingChanged UI event writes the chosen setting through the repo and
 * publishes it only once the write succeeds. Loading and error state go through the base view
 * model's setLoading and setError, while selection analytics are logged separately by the CL
 * handler.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.games.social.logging.toAppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.viewmodels.events.OnlineVisibilityClEvent
import com.netflix.games.social.ui.viewmodels.events.OnlineVisibilityUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

open class OnlineVisibilityViewModel constructor(
    private val repo: SocialRepo,
    view: AppView,
) : SocialBaseViewModel(
    view
) {
    /**
     * Stays null until refresh or a successful update supplies a value, so observers must handle
     * an unknown setting.
     */
    private val _visibility = MutableStateFlow<OnlineVisibilitySetting?>(null)
    val visibility: StateFlow<OnlineVisibilitySetting?>
        get() = _visibility.asStateFlow()

    // Logs each picked setting as a selection of its button on this screen; other CL events are
    // ignored.
    val clEventHandler: ClEventHandler = ClEventHandler { clEvent ->
        if (clEvent is OnlineVisibilityClEvent) {
            when (clEvent) {
                is OnlineVisibilityClEvent.SettingSelected -> {
                    Logger.logEvent(Selected(clEvent.setting.toAppView(), clEvent.view, null, null))
                }
            }
        }
    }

    // Handles social UI events here and hands every other event to the base handler.
    final override val uiEventHandler: UiEventHandler = UiEventHandler { event ->
        if (event is OnlineVisibilityUiEvent) {
            when (event) {
                is OnlineVisibilityUiEvent.SettingChanged -> updateVisibility(event.value)
            }
        } else {
            super.uiEventHandler.onUiEvent(event)
        }
    }

    /**
     * Returns true only when the response has no error; data that arrives alongside an error still
     * updates the flow, and a response with neither leaves the old value in place.
     */
    final override suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        val response = repo.loadVisibility()
        response.data?.let { _visibility.value = it }
        response.error == null
    }

    private fun updateVisibility(setting: OnlineVisibilitySetting) {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repo.updateVisibility(setting)
                // Success here is judged by non-null data rather than the error field, and the
                // flow takes the requested setting, not the value the repo returned.
                if (response.data != null) {
                    _visibility.update { setting }
                } else {
                    setError(ShowError(true))
                }
            } finally {
                // Runs even if the repo call throws or the coroutine is cancelled, so loading
                // never stays on.
                setLoading(false)
            }
        }
    }

    companion object
}
