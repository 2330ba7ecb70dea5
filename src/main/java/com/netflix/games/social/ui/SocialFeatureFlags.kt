/*
 * Groups the four social feature switches; the constructor defaults leave each one off, while
 * allEnabled turns all four on.
 */
package com.netflix.games.social.ui

data class SocialFeatureFlags(
    val blocking: FeatureFlag = FeatureFlag(),
    val friends: FeatureFlag = FeatureFlag(),
    val reporting: FeatureFlag = FeatureFlag(),
    val settings: FeatureFlag = FeatureFlag()
) {
    companion object {
        fun allEnabled() = SocialFeatureFlags(
            blocking = FeatureFlag(true),
            friends = FeatureFlag(true),
            reporting = FeatureFlag(true),
            settings = FeatureFlag(true)
        )
    }
}
