package com.netflix.mediaclient.service.deviceauth

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.drm.DrmSessionFactory
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorReporter
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.deviceauth.http.DeviceAuthHttpClientFactory
import com.netflix.mediaclient.service.error.model.ErrorSource
import com.netflix.mediaclient.service.error.type.ErrorType
import com.netflix.mediaclient.util.Utilities
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Derives the device's ESN from the Widevine DRM's unique device id at start, stores it, and
 * tells whether it changed since the last run (an ESN migration). A DRM failure ends the
 * initialization with the status the crypto error manager maps it to; the MSL layer reports its
 * device errors here too.
 */
class DeviceAuthAgentImpl(
    context: PlatformClientContext,
    agentNames: List<String>,
    logger: ClLogger,
    httpClientFactory: DeviceAuthHttpClientFactory
) : ServiceAgent(context, agentNames, logger), DeviceAuthManager, CryptoErrorReporter {
    private val errorReporter = httpClientFactory.errorManager
    override val agentName = "DeviceAuthAgent"

    private var esnProvider: EsnProvider? = null
    private var esn: String? = null

    override fun doInit() {
        val status: Status = try {
            val drm = DrmSessionFactory.createDrm(Utilities.WIDEVINE_UUID)
            try {
                Utilities.forceL3SecurityLevel(drm)
                val provider = EsnProvider(appContext, drm.getPropertyByteArray(DEVICE_UNIQUE_ID))
                if (Utilities.resolveEsnMigration(provider) == EsnMigration.ESN_MIGRATION_L3_2_L3) {
                    Log.w(TAG, "ESN changed from %s to %s", provider.savedEsn, provider.esn)
                }
                esnProvider = provider
                esn = provider.esn
                Utilities.storeEsn(appContext, provider.esn)
                CommonStatus.OK
            } finally {
                drm.release()
            }
        } catch (e: Exception) {
            val failure = errorReporter.statusFor(e)
            errorReporter.reportError(ErrorSource.drm, failure.getStatusCode(), e)
            failure
        }
        initCompleted(status)
    }

    /**
     * Uses the given ESN for this run instead of the derived one.
     */
    override fun loadEsn(esn: String) {
        this.esn = esn
    }

    /**
     * Stores the given ESN as the saved one.
     */
    override fun setEsn(esn: String) {
        Utilities.storeEsn(appContext, esn)
    }

    override fun getEsn(): String? = esn

    override fun getEsnProvider(): EsnProvider? = esnProvider

    override fun handleError(type: ErrorType, status: StatusCode, message: String?) {
        errorReporter.reportError(ErrorSource.valueOf(type.name), status, message?.let { IllegalStateException(it) })
    }

    companion object {
        private const val TAG = "nf_deviceAuthAgent"
        private const val DEVICE_UNIQUE_ID = "deviceUniqueId"
    }
}
