package com.netflix.mediaclient.service.deviceauth.esn

import android.content.Context
import android.os.Build
import com.netflix.mediaclient.util.PreferenceUtils
import java.security.MessageDigest

/**
 * The device's ESN: the device model and a digest of the DRM's unique device id. The ESN stored
 * by an earlier run is the saved one; it differs from the current one after an ESN migration.
 */
class EsnProvider(private val context: Context, deviceUniqueId: ByteArray) {
    val esn: String = PREFIX + Build.MODEL.uppercase().replace(Regex("[^A-Z0-9]"), "_") + "-" +
        MessageDigest.getInstance("SHA-256").digest(deviceUniqueId).take(8).joinToString("") { "%02X".format(it) }

    val savedEsn: String?
        get() = PreferenceUtils.getStringPref(context, "nf_drm_esn", null)

    companion object {
        private const val PREFIX = "NFANDROID1-PRV-"
    }
}
