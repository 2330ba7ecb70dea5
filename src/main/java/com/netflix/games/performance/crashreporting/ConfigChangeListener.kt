/*
 * Callback that receives the crash reporter config when it changes.
 */
package com.netflix.games.performance.crashreporting

fun interface ConfigChangeListener {
    fun onConfigChanged(config: CrashReporterConfig)
}
