/*
 * Loads the native sqlcipher library once, and the loaded flag skips any repeat calls.
 */
package com.netflix.nfgsdk.internal.database.encryption

internal object SqlCipherLoader {

    @JvmField
    var loaded: Boolean = false

    @JvmStatic
    fun load() {
        if (loaded) {
            return
        }

        System.loadLibrary("sqlcipher")
        loaded = true
    }

}
