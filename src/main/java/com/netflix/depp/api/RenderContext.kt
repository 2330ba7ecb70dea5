package com.netflix.depp.api

import com.netflix.mediaclient.Log

/**
 * Callbacks passed to [ElementRenderer] methods, with default handlers that log unhandled events.
 */
public data class RenderContext(
    /**
     * Flags whether a UI is being rendered for inspection mode or not.
     */
    val isInspectionMode: Boolean = false,

    /**
     * Stops the page and its sections from asking for more items when their end is reached.
     */
    val isPagingDisabled: Boolean = false,

    /**
     * Flags that more items are being loaded, so no section asks for more meanwhile.
     */
    val isLoading: Boolean = false,

    /**
     * This handler is invoked when a user interacts with an element
     */
    val onUserInteraction: (event: UiEvent<*, UiElement<*>, UiEvent.UserInteraction>) -> Unit = ::logUnhandledUserInteraction,

    /**
     * This handler is invoked when a system event occurs for a given element
     */
    val onSystemEvent: suspend (event: UiEvent<*, UiElement<*>, UiEvent.SystemEvent>) -> Unit = { event ->
        Log.e(
            "Pinot",
            "Unhandled System Event: $event"
        )
    },
)

/**
 * Default for onUserInteraction. It only logs, so a context built without its own handler silently
 * drops clicks and plays. Unhandled system events are logged the same way.
 */
private fun logUnhandledUserInteraction(event: UiEvent<*, UiElement<*>, UiEvent.UserInteraction>) {
    Log.e(
        "Pinot",
        "Unhandled User Interaction: $event"
    )
}

/** The names the renderers give the [RenderContext] they are handed. */
typealias EventHandler = RenderContext
typealias APIService = RenderContext
typealias Metric = RenderContext
typealias UiEventHandler = RenderContext
