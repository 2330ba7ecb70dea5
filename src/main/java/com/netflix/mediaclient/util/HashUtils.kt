package com.netflix.mediaclient.util

import java.security.MessageDigest

object HashUtils {
    /** The SHA-256 digest of the UTF-8 text, as lowercase hex. */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
