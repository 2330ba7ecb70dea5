package com.netflix.hawkins.consumer.component.hyperlink

/** Sets the color and style of the hyperlink **/
public enum class HyperlinkVariant {
    /**
     * Hyperlink uses Primary when no variant is given.
     */
    Primary,
    Secondary,
}
