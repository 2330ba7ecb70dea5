/*
 * Holds state shared by social screens as state flows (busy, error, available, back enabled) along
 * with one-shot navigation events. UI events come in through metrics, which turns the back, retry
 * and back-to-game events into posted navigation events and sends error-dialog closing to
 * onCloseErrorDialog. When the state reports available, onBackStateChanged runs the subclass's
 * validate, then either clears busy or shows an error whose close action may post NavigationBack.
 * Busy starts true, so the screen reads as busy until a check passes.
 */
package com.netflix.games.social.ui.e

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class SocialViewModel(
    val appView: AppView
) : ViewModel() {
    /**
     * Also exposed as snapshot, which is the same instance, so observers of either one receive the
     * same events.
     */
    protected val navigationEvents: SingleLiveEvent<NavigationEvent> = SingleLiveEvent<NavigationEvent>()
    val snapshot: SingleLiveEvent<NavigationEvent> = navigationEvents

    private val _busy = MutableStateFlow(true)
    val busy get() = _busy.asStateFlow()

    private val _error = MutableStateFlow(ShowError(false))
    val error get() = _error.asStateFlow()

    private val _available = MutableStateFlow(true)
    val available get() = _available.asStateFlow()

    private val _backEnabled = MutableStateFlow(true)
    val backEnabled get() = _backEnabled.asStateFlow()

    /**
     * Events that are not a BaseUiEvent are dropped; subclasses may override this to handle more.
     */
    open val metrics: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(event: UiEvent) = when (event) {
            is BaseUiEvent -> when (event) {
                is BaseUiEvent.CloseErrorDialog -> onCloseErrorDialog(event)
                BaseUiEvent.NavigationBack -> navigationEvents.postValue(NavigationEvent.NavigationBack)
                BaseUiEvent.RetryConnectivity -> navigationEvents.postValue(NavigationEvent.RetryConnectivity)
                BaseUiEvent.BackToGame -> navigationEvents.postValue(NavigationEvent.BackToGame)
            }

            else -> Unit
        }
    }

    /**
     * Hides the dialog first, then replays its close event through metrics, so a NavigationBack
     * stored on the error ends up posted as a navigation event.
     */
    open fun onCloseErrorDialog(event: BaseUiEvent.CloseErrorDialog) {
        showError(ShowError(false))
        (event.uiEventOnClose as? BaseUiEvent)?.let(metrics::onUiEvent)
    }

    fun setBusy(isBusy: Boolean) {
        _busy.update { isBusy }
    }

    fun showError(error: ShowError) {
        _error.update { error }
    }

    private var backAllowed = true

    fun onBackStateChanged(available: Boolean) {
        // Once this is false, back stays disabled: each later call returns false and launches
        // nothing.
        _backEnabled.update { current ->
            if (!current) return@update false
            if (available) {
                viewModelScope.launch {
                    // backAllowed turns false only after a passing check, so the first check shows
                    // busy, and a failed one closes into NavigationBack.
                    if (backAllowed) {
                        setBusy(true)
                    }
                    var isValid = true
                    try {
                        isValid = validate()
                        if (!isValid) {
                            val onClose = if (backAllowed) {
                                BaseUiEvent.NavigationBack
                            } else null
                            showError(
                                ShowError(true, uiEventOnClose = onClose)
                            )
                        }
                    } finally {
                        // isValid starts true, so if validate throws, this still runs as a pass;
                        // after a failed check, busy stays true.
                        if (isValid) {
                            backAllowed = false
                            setBusy(false)
                        }
                    }
                }
                // Reporting available disables back while the check runs; reporting unavailable
                // leaves it enabled.
                false
            } else true
        }
        _available.value = available
    }

    abstract suspend fun validate(): Boolean
}
