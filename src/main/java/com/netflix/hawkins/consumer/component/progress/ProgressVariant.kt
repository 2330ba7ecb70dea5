package com.netflix.hawkins.consumer.component.progress

/**
 * Indicator variant.
 */
enum class ProgressVariant {
    /**
     * Default variant, resolved to ColorToken.ProgressBrand.
     */
    Brand,

    /**
     * Resolved to ColorToken.ProgressStandard.
     */
    Standard
}
