package com.netflix.mediaclient.service.deviceauth.crypto

/**
 * Creates the device crypto of each type; the default is Widevine's.
 */
object CryptoProviderFactory {
    private val widevine: DeviceCryptoProvider by lazy { WidevineCryptoProvider() }

    @JvmStatic
    fun getDefaultProvider(): DeviceCryptoProvider = widevine

    @JvmStatic
    fun createProvider(type: CryptoProviderType): DeviceCryptoProvider? = when (type) {
        CryptoProviderType.WIDEVINE -> WidevineCryptoProvider()
    }
}
