/*
 * Builds one-off debug events as JSON and hands each to the Logger, flushing after every event.
 * The device ID blob, device model and user state are cached by the setters. The init event
 * includes them only if they were set before reportInit runs. Any exception while building or
 * logging an event is swallowed, so reporting never fails the caller.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.AppInfo as AppInfoUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

object DebugReporter {

    /**
     * The last value set wins. Null leaves the field out of the init event.
     */
    private var userState: String? = null
    private var deviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
    private var deviceModel: String? = null

    @JvmStatic
    fun setDeviceIdStoreBlob(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        deviceIdStoreBlob = blob
    }

    @JvmStatic
    fun setDeviceModel(model: String?) {
        deviceModel = model
    }

    @JvmStatic
    fun setUserState(state: String?) {
        userState = state
    }

    @JvmStatic
    fun reportInit(context: Context, status: Status) {
        try {
            val data = JSONObject()
            data.put("type", DebugEventType.SdkInit.typeName())
            // The blob is serialized with Gson into a JSON string, so it is stored as a string
            // field, not a nested object.
            deviceIdStoreBlob?.let {
                data.put("deviceIdStore", JsonUtils.getGson().toJson(it))
            }
            data.put("ngpUserVer", "1.9.0+16.15156639")
            deviceModel?.let {
                data.put("devmod", it)
            }
            data.put("packageName", context.packageName)
            data.put("fingerPrint", Build.FINGERPRINT)
            data.put("android_api_level", Build.VERSION.SDK_INT)
            data.put("firstInstallTime", AppInfoUtils.getFirstInstallTime(context))
            data.put("upgradeTime", AppInfoUtils.getLastUpdateTime(context))
            // Records the numeric value of the status code that init finished with.
            data.put("statusCode", status.getStatusCode().getValue())
            userState?.let {
                data.put("userState", it)
            }
            Logger.logEvent(DebugEvent(data))
            Logger.flush()
        } catch (e: Exception) {
            // Debug reporting is best-effort; failures are ignored.
        }
    }

    @JvmStatic
    fun reportLogout(reason: String) {
        try {
            val data = JSONObject()
            data.put("type", DebugEventType.Logout.typeName())
            data.put("reason", reason)
            Logger.logEvent(DebugEvent(data))
            Logger.flush()
        } catch (e: Exception) {
            // Debug reporting is best-effort; failures are ignored.
        }
    }
}
