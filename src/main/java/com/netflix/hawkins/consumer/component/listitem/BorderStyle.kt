package com.netflix.hawkins.consumer.component.listitem

/**
 * Border style, either with a [Border] or [Borderless].
 */
public enum class BorderStyle {
    /**
     * Declaration order sets ordinal, so reordering changes ordinal and compareTo results.
     */
    Border,
    Borderless,
}
