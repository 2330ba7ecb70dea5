package com.netflix.mediaclient.service.deviceauth.crypto

/**
 * The kinds of device crypto the MSL client can ask for by name.
 */
enum class CryptoProviderType {
    WIDEVINE;

    companion object {
        /** The type of this name, or null when there is none. */
        @JvmStatic
        fun fromName(name: String?): CryptoProviderType? = entries.firstOrNull { it.name == name }
    }
}
