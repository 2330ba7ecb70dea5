/*
 * Implements CrashReportingService by passing each call on to a CrashReporter. Handled exceptions
 * also get a copy sent to the logger, and attributes first go through a data-scrubbing check. The
 * context given at construction is what the reporter receives when it builds its config.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import java.io.File

class CrashReportingServiceImpl(
    private val context: Context,
    private val reporter: CrashReporter,
    private val logger: ClLogger
) : CrashReportingService {

    override fun getSymbolicationId(): String = reporter.getSymbolicationId()

    override fun getCrashReporterConfig(): CrashReporterConfig = reporter.getCrashReporterConfig(context)

    override fun logHandledException(throwable: Throwable) {
        // Send to crash reporter provider
        reporter.logHandledException(throwable)
        // Send to internal logger
        logger.logError(throwable)
    }

    override fun leaveBreadcrumb(message: String) {
        reporter.leaveBreadcrumb(message)
    }

    override fun addAttribute(key: String, value: String) {
        // The config is fetched on every call, so a change to shouldScrubData takes effect at
        // once; while scrubbing is on, the attribute is dropped and only a warning is logged.
        if (!getCrashReporterConfig().shouldScrubData) {
            reporter.addAttribute(key, value)
        } else {
            Log.w("nf_CrashReportingServiceImpl", "addAttribute() is not supported because data scrubbing is enabled.")
        }
    }

    override fun addAttachment(file: File) {
        reporter.addAttachment(file)
    }

    override fun removeAllAttachments() {
        reporter.removeAllAttachments()
    }

    override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        reporter.setConfigChangeListener(listener)
    }

    /**
     * Throws unconditionally; nothing here catches it, so the exception propagates to the caller
     * of forceCrash.
     */
    override fun forceCrash() {
        throw RuntimeException("Force crash nfgsdk")
    }
}
