/*
 * Hands out one lazily created CrashReporter, building a NoOpCrashReporter on the first request
 * unless a caller has already assigned instance.
 */
package com.netflix.games.performance.crashreporting

object CrashReporterProvider {
    @JvmField
    var instance: CrashReporter? = null

    @JvmStatic
    fun getCrashReporter(): CrashReporter {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a reporter.
            synchronized(this) {
                if (instance == null) {
                    // Only the no-op reporter is used
                    instance = NoOpCrashReporter()
                }
            }
        }
        return instance!!
    }
}
