package com.netflix.mediaclient.service.user

/**
 * Whether the access service opens the discovery home or the discovery profile gate before play.
 */
interface DiscoveryFeatureConfig {
    fun isDiscoveryHomeEnabled(): Boolean

    fun isDiscoveryProfileGateEnabled(): Boolean
}
