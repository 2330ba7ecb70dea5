package com.netflix.mediaclient.service.deviceauth.http

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorManager

/**
 * What the device auth and MSL agents share for their device calls: one crypto error manager,
 * which maps DRM and crypto failures to statuses and reports them.
 */
class DeviceAuthHttpClientFactory(context: Context, clLogger: ClLogger) {
    val errorManager = CryptoErrorManager(context, clLogger)
}
