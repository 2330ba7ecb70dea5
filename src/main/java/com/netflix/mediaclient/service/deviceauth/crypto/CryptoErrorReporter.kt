package com.netflix.mediaclient.service.deviceauth.crypto

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.error.type.ErrorType

/**
 * Where the MSL layer reports the device errors it meets.
 */
interface CryptoErrorReporter {
    fun handleError(type: ErrorType, status: StatusCode, message: String?)
}
