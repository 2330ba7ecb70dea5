package com.netflix.hawkins.consumer.component.progress

/**
 * Indicator variant.
 */
enum class ProgressVariant {
    /**
     * Default variant, resolved to diff.set.LoaderSurfaceAndroidBrand.
     */
    Brand,

    /**
     * Resolved to diff.set.LoaderSurfaceAndroid.
     */
    Standard
}
