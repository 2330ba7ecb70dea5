/*
 * Builds and writes blobs for the shared NgpStore and reads them back through callbacks, covering
 * logout state, the SSO token, the device id, its mutex flag and per-profile feature flags. Each
 * write stamps the blob with the current time and the calling app's package name as writer before
 * handing it to the store. Each read wraps the caller's callback in a StoreReadCallback whose
 * isResponseValid tells the store what counts as a usable blob, and forwards whatever blob
 * arrives, possibly null.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.jvm.JvmStatic

/**
 * Utility for writing to / reading from shared persisted storage.
 */
object DeviceAuthStorage {
    fun interface SsoCallback {
        fun onSsoRead(storeBlob: NgpStoreApi.NgpSsoStoreBlob?)
    }

    /** The SSO read under the names the SSO sign-in workflow uses. */
    interface Callback : SsoCallback {
        fun onSsoBlobRead(blob: NgpStoreApi.NgpSsoStoreBlob?)

        /**
         * Bridges the generic onSsoRead to onSsoBlobRead, so an implementer of Callback can be
         * passed wherever an SsoCallback is taken.
         */
        override fun onSsoRead(storeBlob: NgpStoreApi.NgpSsoStoreBlob?) = onSsoBlobRead(storeBlob)
    }

    fun interface DeviceIdCallback {
        fun onDeviceIdRead(storeBlob: NgpStoreApi.NgpDeviceIdStoreBlob?)
    }

    fun interface FeatureFlagsCallback {
        fun onFlagsRead(storeBlob: NgpStoreApi.FeatureFlagsBlob?)
    }

    @JvmStatic
    fun writeLogout(store: NgpStoreApi, context: Context, accountGuid: String) {
        val logoutState = NgpStoreApi.LogoutStoreBlob()
        // One clock reading serves as both the sign-out time and the creation time, so the two
        // fields are equal in every logout blob.
        logoutState.sharedSignOutTime = TimeSource.currentTimeMillis()
        logoutState.creationTimeInMs = logoutState.sharedSignOutTime
        logoutState.writer = context.packageName
        logoutState.accountGuid = accountGuid
        store.writeLogoutStore(logoutState)
    }

    /**
     * Performs the same read as readSsoToken under another name; the tag only labels the log line.
     */
    fun readSsoBlob(messageTag: String, store: NgpStoreApi, callback: SsoCallback) = readSsoToken(messageTag, store, callback)

    @JvmStatic
    fun readSsoToken(messageTag: String, store: NgpStoreApi, callback: SsoCallback) {
        // Taken before the read starts so the done callback can log how long the store took.
        val startTime = TimeSource.currentTimeMillis()
        store.readSsoStore(object : NgpStoreApi.StoreReadCallback<NgpStoreApi.NgpSsoStoreBlob> {
            override fun onNgpStoreReadDone(storeBlob: NgpStoreApi.NgpSsoStoreBlob?) {
                Log.debugFormat(
                    "nf_sharedStorageUtils",
                    "%s ngp_store read done. Took: %d, data: %s",
                    messageTag,
                    TimeSource.currentTimeMillis() - startTime,
                    storeBlob
                )
                callback.onSsoRead(storeBlob)
            }

            override fun isResponseValid(storeBlob: NgpStoreApi.NgpSsoStoreBlob?): Boolean {
                // An SSO blob counts as valid only with a non-empty ssoToken; a null blob gives a
                // null token and so is invalid.
                return StringUtils.isNotEmpty(storeBlob?.ssoToken)
            }
        })
    }

    @JvmStatic
    fun writeSsoToken(store: NgpStoreApi, context: Context, token: String?) {
        // The write is skipped only when the agent answers true; if the platform property, the
        // registry or the agent is null, the chain gives null and the token is written.
        if (NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getAgent(SdkConfigAgent::class.java)?.isSsoDisabled() == true) {
            Log.debugFormat(
                "nf_sharedStorageUtils",
                "SSO sharing is disabled, not saving SSO token."
            )
            return
        }

        val ssoStoreBlob = NgpStoreApi.NgpSsoStoreBlob()
        ssoStoreBlob.creationTimeInMs = TimeSource.currentTimeMillis()
        // A null token is stored as given.
        ssoStoreBlob.ssoToken = token
        ssoStoreBlob.writer = context.packageName
        store.writeSsoStore(ssoStoreBlob)
    }

    fun readDeviceIdMutex(
        store: NgpStoreApi,
        onResult: (Boolean) -> Unit,
    ) {
        // Through BooleanStoreCallback, onResult gets true when the stored flag is null or false
        // and false when it is true, while only a true value counts as valid.
        val callback = BooleanStoreCallback(onResult)
        store.readDeviceIdMutex(callback)
    }

    @JvmStatic
    fun readDeviceId(store: NgpStoreApi, callback: DeviceIdCallback) {
        store.readDeviceIdStore(object : NgpStoreApi.StoreReadCallback<NgpStoreApi.NgpDeviceIdStoreBlob> {
            override fun onNgpStoreReadDone(storeBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
                callback.onDeviceIdRead(storeBlob)
            }

            override fun isResponseValid(storeBlob: NgpStoreApi.NgpDeviceIdStoreBlob?): Boolean {
                // A device id blob is valid only with a non-empty deviceIdToken.
                return StringUtils.isNotEmpty(storeBlob?.deviceIdToken)
            }
        })
    }

    @JvmStatic
    fun writeDeviceId(context: Context, store: NgpStoreApi, token: String) {
        val storeBlob = NgpStoreApi.NgpDeviceIdStoreBlob()
        storeBlob.deviceIdToken = token
        storeBlob.creationTimeInMs = TimeSource.currentTimeMillis()
        storeBlob.writer = context.packageName
        store.writeDeviceIdStore(storeBlob)
    }

    @JvmStatic
    fun readFeatureFlags(store: NgpStoreApi, callback: FeatureFlagsCallback) {
        store.readFeatureFlagsStore(object : NgpStoreApi.StoreReadCallback<NgpStoreApi.FeatureFlagsBlob> {
            override fun onNgpStoreReadDone(storeBlob: NgpStoreApi.FeatureFlagsBlob?) {
                callback.onFlagsRead(storeBlob)
            }

            override fun isResponseValid(storeBlob: NgpStoreApi.FeatureFlagsBlob?): Boolean {
                // Flags count as valid whenever the list is non-null, so an empty list is
                // accepted.
                return storeBlob?.flags != null
            }
        })
    }

    @JvmStatic
    fun writeFeatureFlags(
        store: NgpStoreApi,
        context: Context,
        flags: List<NgpStoreApi.ProfileFeatureFlags>
    ) {
        val storeBlob = NgpStoreApi.FeatureFlagsBlob()
        storeBlob.creationTimeInMs = TimeSource.currentTimeMillis()
        storeBlob.flags = flags
        storeBlob.writer = context.packageName
        store.writeFeatureFlagsStore(storeBlob)
    }
}
