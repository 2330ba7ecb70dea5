package com.netflix.depp.api

import com.apollographql.apollo.api.Fragment

/**
 * R can be any enum; RendererContext handlers use only UserInteraction or SystemEvent.
 */
data class UiEvent<T : Fragment.Data, U : UiElement<T>, R : Enum<*>>(
    val target: U,
    val eventType: R
) {

    enum class UserInteraction {
        Click,
        Play
    }

    enum class SystemEvent {
        ScrollToEnd,
        Impression
    }
}
