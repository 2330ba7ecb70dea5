package com.netflix.mediaclient.ui.common.compose

/**
 * Something the user did on a screen, handed to the screen's view model.
 */
interface UiEvent

/**
 * Events every screen shares.
 */
sealed interface BaseUiEvent : UiEvent {
    /** The error dialog was closed; [uiEventOnClose] is dispatched next, if given. */
    data class CloseErrorDialog(val uiEventOnClose: UiEvent? = null) : BaseUiEvent

    object NavigationBack : BaseUiEvent

    object RetryConnectivity : BaseUiEvent

    object BackToGame : BaseUiEvent
}

fun interface UiEventHandler {
    fun onUiEvent(event: UiEvent)
}

/**
 * Drops every event, for previews and screens that report nothing.
 */
class EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(event: UiEvent) = Unit
}

/**
 * Something a screen reports to client logging.
 */
interface ClEvent

fun interface ClEventHandler {
    fun onClEvent(event: ClEvent)
}

/**
 * Drops every logging event.
 */
class EmptyClEventHandler : ClEventHandler {
    override fun onClEvent(event: ClEvent) = Unit
}
