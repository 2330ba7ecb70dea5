package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery

/**
 * Merges two configs; values present in [primary] take precedence over those in [fallback].
 */
fun merge(primary: SdkConfigQuery.Config, fallback: SdkConfigQuery.Config): SdkConfigQuery.Config {
    // When primary has settings, they are merged field by field with fallback's settings; when it
    // has none, fallback's settings are used whole.
    val settings = primary.settings?.let { merge(it, fallback.settings!!) } ?: fallback.settings
    // A null in primary defers to fallback. A non-null value, including false, always wins, so
    // primary can turn off a flag that fallback enables.
    return SdkConfigQuery.Config(
        settings = settings,
        options = primary.options ?: fallback.options,
        eventType = primary.eventType ?: fallback.eventType,
        playerConfigError = primary.playerConfigError ?: fallback.playerConfigError,
        isEnabled = primary.isEnabled ?: fallback.isEnabled,
        isRequired = primary.isRequired ?: fallback.isRequired,
        isValid = primary.isValid ?: fallback.isValid,
        isActive = primary.isActive ?: fallback.isActive,
        details = primary.details ?: fallback.details,
        summarizeStatDb = primary.summarizeStatDb ?: fallback.summarizeStatDb,
        metadata = primary.metadata ?: fallback.metadata,
        status = primary.status ?: fallback.status,
        localNotificationScheduled = primary.localNotificationScheduled ?: fallback.localNotificationScheduled,
    )
}

/**
 * Same rule as the outer merge: each primary value that is not null wins.
 */
private fun merge(primary: SdkConfigQuery.Settings, fallback: SdkConfigQuery.Settings): SdkConfigQuery.Settings =
    SdkConfigQuery.Settings(
        isEnabled = primary.isEnabled ?: fallback.isEnabled,
        isVisible = primary.isVisible ?: fallback.isVisible,
        isDefault = primary.isDefault ?: fallback.isDefault,
        values = primary.values ?: fallback.values,
        isRequired = primary.isRequired ?: fallback.isRequired,
        snapshot = primary.snapshot ?: fallback.snapshot,
        limit = primary.limit ?: fallback.limit,
        deepLinkInput = primary.deepLinkInput ?: fallback.deepLinkInput,
    )
