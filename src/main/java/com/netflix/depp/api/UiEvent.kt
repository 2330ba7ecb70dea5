package com.netflix.depp.api

import com.apollographql.apollo.api.Fragment

/**
 * R can be any enum; RenderContext handlers use only Interaction or Signal.
 */
data class UiEvent<T : Fragment.Data, U : UiElement<T>, R : Enum<*>>(
    val payload: U,
    val type: R
) {

    enum class Interaction {
        Click,
        Play
    }

    enum class Signal {
        ScrollToEnd,
        Impression
    }
}
