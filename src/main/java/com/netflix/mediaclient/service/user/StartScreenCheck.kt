package com.netflix.mediaclient.service.user

/**
 * Whether the discovery home or the discovery profile gate follows a granted access (the config's post-login navigation).
 */
interface StartScreenCheck : DiscoveryFeatureConfig {
    fun shouldShowDiscoveryHome(): Boolean

    fun shouldShowProfileGate(): Boolean

    fun suppress()

    /** The config's profile gate is the discovery profile gate before play. */
    fun shouldShowDiscoveryProfileGate(): Boolean = shouldShowProfileGate()

    override fun isDiscoveryHomeEnabled(): Boolean = shouldShowDiscoveryHome()

    override fun isDiscoveryProfileGateEnabled(): Boolean = shouldShowProfileGate()
}
