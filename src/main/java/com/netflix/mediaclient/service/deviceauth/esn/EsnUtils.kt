package com.netflix.mediaclient.service.deviceauth.esn

import com.netflix.mediaclient.service.PlatformClientContextProvider
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The device's ESN as the device auth agent last stored it; null before the platform has a context
 * or before the first ESN was derived.
 */
object EsnUtils {
    @JvmStatic
    fun getEsn(): String? {
        val clientContext = PlatformClientContextProvider.getPlatformClientContext() ?: return null
        return PreferenceUtils.getStringPref(clientContext.getContext(), "nf_drm_esn", null)
    }
}
