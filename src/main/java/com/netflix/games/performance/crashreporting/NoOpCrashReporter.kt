/*
 * Provides a CrashReporter that only logs each reporting call while keeping a live
 * CrashReporterConfig. initialize must run first: it fills the lateinit config and config agent
 * and subscribes to foreground changes. After that, updatePlayerId and the foreground and
 * background callbacks each replace config with a modified copy and push it to the registered
 * listener. getCrashReporterConfig returns the current config as is.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.esn.EsnUtils
import com.netflix.mediaclient.util.AppInfo as AppInfoUtils
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.HashUtils
import java.io.File
import java.util.UUID

/**
 * No-op implementation of [CrashReporter] that only logs the calls it receives.
 */
open class NoOpCrashReporter(private val tag: String = "nf_NoOpCrashReporter") : CrashReporter, AppVisibility.ForegroundListener {
    /**
     * A name-based UUID built from a fixed string, so every instance and every run returns the
     * same identifier.
     */
    private val symbolicationId: String = UUID.nameUUIDFromBytes("ngp-1.9.0.15156639".toByteArray()).toString()
    /**
     * Set only in initialize; updatePlayerId reads it, so calling that method first throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var sdkConfigAgent: SdkConfigAgent
    protected lateinit var config: CrashReporterConfig

    final override fun getSymbolicationId(): String = symbolicationId

    final override fun initialize(
        context: Context,
        apiKey: String,
        foregroundState: AppVisibility,
        configAccessor: SdkConfigAgent
    ) {
        sdkConfigAgent = configAccessor
        val appContext = context.applicationContext
        // Attachments start enabled only if the app is in the foreground at initialization; the
        // foreground callbacks keep the flag current afterwards.
        val isAttachmentEnabled = foregroundState.isInForeground()
        val isCrashReportingEnabled = configAccessor.isCrashReportingEnabled()
        // Scrubbing follows the debug flag here and is set from it again on each updatePlayerId.
        val shouldScrubData = configAccessor.isDebugEnabled
        // playerId starts as null and is filled in later by updatePlayerId.
        config = CrashReporterConfig(
            apiKey,
            appContext.packageName,
            AppInfoUtils.getVersionCode(appContext),
            AppInfoUtils.getVersionName(appContext),
            EsnUtils.getEsn(),
            DeviceUtils.getOsVersion(),
            null,
            isAttachmentEnabled,
            isCrashReportingEnabled,
            shouldScrubData
        )
        // Registered after config is assigned, so a foreground callback never finds config
        // uninitialized.
        foregroundState.addForegroundListener(this)
        Log.d(tag, "Init shouldScrubData=${config.shouldScrubData}")
    }

    final override fun updatePlayerId(playerId: String?) {
        val isDebug = sdkConfigAgent.isDebugEnabled
        val isCrashReportingEnabled = sdkConfigAgent.isCrashReportingEnabled()
        // The agent flags are read again on each call; a non-empty id is hashed when debug is on,
        // while null or empty ids are stored unchanged.
        config = config.copy(
            playerId = if (isDebug && !playerId.isNullOrEmpty()) {
                PlayerIdScrubber.scrub(playerId)
            } else {
                playerId
            },
            isCrashReportingEnabled = isCrashReportingEnabled,
            shouldScrubData = isDebug
        )
        Log.d(tag, "updatePlayerId=${config.playerId}")
        // Nothing is notified until setConfigChangeListener has been called.
        listener?.onConfigChanged(config)
    }

    override fun logHandledException(throwable: Throwable) {
        Log.d(tag, "NoOP: logHandledException")
    }

    override fun leaveBreadcrumb(message: String) {
        Log.d(tag, "NoOP: leaveBreadcrumb")
    }

    override fun addAttribute(key: String, value: String) {
        Log.d(tag, "NoOP: addAttribute { \"$key\" : \"$value\" }")
    }

    override fun addAttachment(file: File) {
        Log.d(tag, "NoOP: addAttachment ${file.name}")
    }

    override fun removeAllAttachments() {
        Log.d(tag, "NoOP: removeAllAttachments")
    }

    /**
     * Holds a single listener; setting another one replaces it.
     */
    protected var listener: ConfigChangeListener? = null

    final override fun setConfigChangeListener(listener: ConfigChangeListener) {
        this.listener = listener
    }

    override fun onForeground(foregroundState: AppVisibility?) {
        Log.d(tag, "onForeground true")
        config = config.copy(
            isAttachmentEnabled = true
        )
        listener?.onConfigChanged(config)
    }

    override fun onBackground(foregroundState: AppVisibility?) {
        Log.d(tag, "onForeground false")
        config = config.copy(
            isAttachmentEnabled = false
        )
        listener?.onConfigChanged(config)
    }

    /**
     * The context is ignored; the config built in initialize and updated since then is returned.
     */
    final override fun getCrashReporterConfig(context: Context): CrashReporterConfig = config
}

/**
 * Hashes the player id twice.
 */
private object PlayerIdScrubber {
    /**
     * When debug is on, updatePlayerId stores this result in place of the raw id.
     */
    fun scrub(playerId: String): String {
        return HashUtils.hash(HashUtils.hash(playerId))
    }
}
