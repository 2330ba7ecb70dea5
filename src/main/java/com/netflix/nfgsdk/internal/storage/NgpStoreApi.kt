package com.netflix.nfgsdk.internal.storage

import android.content.Context
import com.google.gson.Gson
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The store that the games on a device share: the SSO token, the last shared sign-out, the device
 * id token and the profiles' feature flags, each kept as one JSON blob stamped with the package
 * that wrote it and when. Reads and writes run in order on one background thread; a read hands
 * its callback the blob only when the callback finds it valid, and null otherwise.
 */
class NgpStoreApi private constructor(
    private val context: Context,
    private val gson: Gson
) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    open class StoreBlob {
        var writer: String? = null
        var creationTimeInMs: Long = 0
    }

    class LogoutStoreBlob : StoreBlob() {
        var sharedSignOutTime: Long = 0
        var accountGuid: String? = null
    }

    class NgpSsoStoreBlob : StoreBlob() {
        var ssoToken: String? = null
    }

    class NgpDeviceIdStoreBlob : StoreBlob() {
        var deviceIdToken: String? = null
    }

    class FeatureFlagsBlob : StoreBlob() {
        var flags: List<ProfileFeatureFlags>? = null
    }

    class ProfileFeatureFlags {
        var profileGuid: String? = null
        var autoHandleToolTipShown: Boolean = false
    }

    interface StoreReadCallback<T> {
        fun onNgpStoreReadDone(storeBlob: T?)

        fun isResponseValid(storeBlob: T?): Boolean
    }

    fun readSsoStore(callback: StoreReadCallback<NgpSsoStoreBlob>) = read(SSO_STORE, NgpSsoStoreBlob::class.java, callback)

    fun writeSsoStore(blob: NgpSsoStoreBlob) = write(SSO_STORE, blob)

    fun readLogoutStore(callback: StoreReadCallback<LogoutStoreBlob>) = read(LOGOUT_STORE, LogoutStoreBlob::class.java, callback)

    fun writeLogoutStore(blob: LogoutStoreBlob) = write(LOGOUT_STORE, blob)

    fun readDeviceIdStore(callback: StoreReadCallback<NgpDeviceIdStoreBlob>) =
        read(DEVICE_ID_STORE, NgpDeviceIdStoreBlob::class.java, callback)

    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob) = write(DEVICE_ID_STORE, blob)

    fun readFeatureFlagsStore(callback: StoreReadCallback<FeatureFlagsBlob>) =
        read(FEATURE_FLAGS_STORE, FeatureFlagsBlob::class.java, callback)

    fun writeFeatureFlagsStore(blob: FeatureFlagsBlob) = write(FEATURE_FLAGS_STORE, blob)

    /**
     * Whether a device id write is under way: true while a device id blob is stored without its
     * token.
     */
    fun readDeviceIdMutex(callback: StoreReadCallback<Boolean>) {
        executor.execute {
            val blob = load(DEVICE_ID_STORE, NgpDeviceIdStoreBlob::class.java)
            val locked = blob != null && blob.deviceIdToken.isNullOrEmpty()
            callback.onNgpStoreReadDone(if (callback.isResponseValid(locked)) locked else null)
        }
    }

    private fun <T> read(store: String, type: Class<T>, callback: StoreReadCallback<T>) {
        executor.execute {
            val blob = load(store, type)
            callback.onNgpStoreReadDone(if (callback.isResponseValid(blob)) blob else null)
        }
    }

    private fun write(store: String, blob: StoreBlob) {
        val json = gson.toJson(blob)
        executor.execute {
            prefs().edit().putString(store, json).commit()
            Log.d(TAG, "writeStore store=%s writer=%s", store, blob.writer)
        }
    }

    private fun <T> load(store: String, type: Class<T>): T? {
        val json = prefs().getString(store, null) ?: return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            Log.e(TAG, "Unreadable %s blob", store)
            null
        }
    }

    private fun prefs() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "nf_ngpStore"
        private const val PREFS_NAME = "ngp_store"
        private const val SSO_STORE = "sso"
        private const val LOGOUT_STORE = "logout"
        private const val DEVICE_ID_STORE = "deviceId"
        private const val FEATURE_FLAGS_STORE = "featureFlags"

        @JvmStatic
        fun create(platformClientContext: PlatformClientContext, registry: AgentRegistry): NgpStoreApi =
            NgpStoreApi(platformClientContext.getContext().applicationContext, platformClientContext.getGson())
    }
}
