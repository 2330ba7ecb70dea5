package com.netflix.hawkins.consumer.component.divider

/**
 * The emphasis for a [HawkinsDivider].
 *
 * [High] uses [Token.Color.DividerBorderHigh] to visibly
 * distinguish the divider.
 * [Low] uses [Token.Color.DividerBorderLow].
 */
public enum class Emphasis {
    /**
     * Each entry selects one Token.Color divider value in HawkinsDivider's exhaustive when.
     */
    High,
    Low,
}
