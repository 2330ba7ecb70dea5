package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.tokens.theme.HawkinsTokens

/**
 * Where a button takes its dimensions from: the theme's [HawkinsTokens.Metrics], or a custom set of
 * button tokens.
 */
sealed class HawkinsButtonStyle {
    class Themed(val metrics: HawkinsTokens.Metrics) : HawkinsButtonStyle()
    class Custom(val tokens: HawkinsTokens) : HawkinsButtonStyle()
}
