package com.netflix.mediaclient.service.deviceauth.crypto

import com.netflix.msl.CryptoSession
import com.netflix.msl.KeySetId
import com.netflix.msl.a.DrmKeyRequestData
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException

/**
 * The device's crypto as the MSL client uses it: the DRM's key request and the key response that
 * answers it, keys restored by key set, and sign, verify, encrypt and decrypt in a session.
 */
interface DeviceCryptoProvider {
    fun getCryptoType(): CryptoProviderType

    @Throws(KeyRequestFailedException::class)
    fun getKeyRequest(): DrmKeyRequestData

    @Throws(ProvideKeyResponseFailedException::class)
    fun provideKeyResponse(keyRequestData: DrmKeyRequestData, keyResponseData: ByteArray): CryptoSession

    @Throws(RestoreKeyFailedException::class)
    fun restoreKeys(keySetId: KeySetId): CryptoSession

    fun releaseKeys(session: CryptoSession)

    fun sign(session: CryptoSession, keySetId: KeySetId, data: ByteArray): ByteArray

    fun verify(session: CryptoSession, keySetId: KeySetId, data: ByteArray, signature: ByteArray): Boolean

    fun encrypt(session: CryptoSession, keySetId: KeySetId, plaintext: ByteArray, iv: ByteArray): ByteArray

    fun decrypt(session: CryptoSession, keySetId: KeySetId, ciphertext: ByteArray, iv: ByteArray): ByteArray
}
