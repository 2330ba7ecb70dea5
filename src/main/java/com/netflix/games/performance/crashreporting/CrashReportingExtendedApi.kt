/*
 * Reads the current config, takes config change listeners, and forces a crash.
 */
package com.netflix.games.performance.crashreporting

/** The crash-reporting calls beside [CrashReportingApi]. */
interface CrashReportingExtendedApi {
    fun getCrashReporterConfig(): CrashReporterConfig

    fun registerConfigChangeListener(listener: ConfigChangeListener)

    fun forceCrash()
}
