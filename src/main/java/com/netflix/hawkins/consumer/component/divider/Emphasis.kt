package com.netflix.hawkins.consumer.component.divider

/**
 * The emphasis for a [MetricDivider].
 *
 * [High] uses [ColorTokens.DividerColor.HighEmphasis] to visibly
 * distinguish the divider.
 * [Low] uses [ColorTokens.DividerColor.LowEmphasis].
 */
public enum class Emphasis {
    /**
     * Each entry selects one ColorTokens.DividerColor value in MetricDivider's exhaustive when.
     */
    High,
    Low,
}
