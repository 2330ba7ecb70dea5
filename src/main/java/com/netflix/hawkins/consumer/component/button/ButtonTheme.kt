/*
 * Each button theme wraps exactly one token set, either CompositeTokens or CountdownTokens.
 */
package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.tokens.component.button.CompositeTokens
import com.netflix.hawkins.consumer.tokens.component.button.CountdownTokens

/**
 * Sealed, so a when over these two cases can be exhaustive.
 */
sealed class ButtonTheme {
    data class Button(val theme: CompositeTokens) : ButtonTheme()
    data class ButtonCountdown(val theme: CountdownTokens) : ButtonTheme()
}
