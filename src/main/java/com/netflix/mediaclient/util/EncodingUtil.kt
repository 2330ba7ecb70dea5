package com.netflix.mediaclient.util

import android.util.Base64

object EncodingUtil {
    /** The bytes as Base64 text on one line. */
    fun encodeBytes(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
