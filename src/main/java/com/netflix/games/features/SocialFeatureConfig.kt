package com.netflix.games.features

/** Whether the social data may be synced from the server now. */
fun interface SocialFeatureConfig {
    fun isSyncEnabled(): Boolean
}
