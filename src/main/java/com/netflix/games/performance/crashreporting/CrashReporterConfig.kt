/*
 * Crash reporting settings: API key, app id, optional version, device and player values, and three
 * feature switches.
 */
package com.netflix.games.performance.crashreporting

data class CrashReporterConfig(
    val apiKey: String,
    val appId: String,
    val versionCode: String?,
    val versionName: String?,
    val esn: String?,
    val osVersion: String?,
    val playerId: String?,
    val isAttachmentEnabled: Boolean,
    val isCrashReportingEnabled: Boolean,
    val shouldScrubData: Boolean
)
