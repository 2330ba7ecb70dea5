package com.netflix.games.social.ui.components.common

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * errorCode and uiEventOnClose default to null, so only the flag is required.
 */
data class ShowError(
    val showError: Boolean,
    val errorCode: Int? = null,
    val uiEventOnClose: UiEvent? = null
) {
    /** Whether the dialog shows, as the screens read it. */
    val isVisible: Boolean get() = showError

    /** The event the dialog's close sends on, as the screens hand it to CloseErrorDialog. */
    val errorId: UiEvent? get() = uiEventOnClose
}
