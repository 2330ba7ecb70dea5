/*
 * Exposes a CrashReportingService through both the public and the extended crash reporting
 * interfaces. Every call is forwarded unchanged except the two attachment calls. Those read
 * isAttachmentEnabled from the current config first, so while it is false files are neither added
 * nor cleared.
 */
package com.netflix.games.performance.crashreporting

import java.io.File

class CrashReportingWrapper(private val reporter: CrashReportingService) : CrashReportingApi, CrashReportingExtendedApi {
    override fun getSymbolicationId(): String {
        return reporter.getSymbolicationId()
    }

    override fun getCrashReporterConfig(): CrashReporterConfig {
        return reporter.getCrashReporterConfig()
    }

    override fun logHandledException(e: Throwable) {
        reporter.logHandledException(e)
    }

    override fun leaveBreadcrumb(message: String) {
        reporter.leaveBreadcrumb(message)
    }

    override fun addAttribute(key: String, value: String) {
        reporter.addAttribute(key, value)
    }

    override fun addAttachment(file: File) {
        // With NoOpCrashReporter behind the service, this flag is true only while the app is in
        // the foreground, so an attachment added in the background is dropped without notice.
        if (getCrashReporterConfig().isAttachmentEnabled) {
            reporter.addAttachment(file)
        }
    }

    override fun removeAllAttachments() {
        if (getCrashReporterConfig().isAttachmentEnabled) {
            reporter.removeAllAttachments()
        }
    }

    override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        reporter.registerConfigChangeListener(listener)
    }

    override fun forceCrash() {
        reporter.forceCrash()
    }
}
