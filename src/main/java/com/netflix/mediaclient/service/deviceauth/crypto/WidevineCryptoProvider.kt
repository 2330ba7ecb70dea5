package com.netflix.mediaclient.service.deviceauth.crypto

import com.netflix.mediaclient.drm.DrmSessionFactory
import com.netflix.mediaclient.drm.api.MediaDrmApi
import com.netflix.mediaclient.util.Utilities
import com.netflix.msl.CryptoSession
import com.netflix.msl.KeySetId
import com.netflix.msl.a.DrmKeyRequestData
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException

/**
 * Device crypto on the Widevine DRM at L3, as the device auth agent runs it: a key request opens a
 * DRM session, its key response stores the keys offline under a key set, and each operation runs
 * in the session's crypto with the key of the given key set. The DRM opens on first use.
 */
internal class WidevineCryptoProvider : DeviceCryptoProvider {
    private val drm: MediaDrmApi by lazy {
        DrmSessionFactory.createDrm(Utilities.WIDEVINE_UUID).also { Utilities.forceL3SecurityLevel(it) }
    }

    /** An open DRM session: the key request it made, then the key set that answered it. */
    private inner class Session(val sessionId: ByteArray, val request: ByteArray?) : CryptoSession, DrmKeyRequestData {
        var keySet: Keys? = null
        val crypto: MediaDrmApi.CryptoSession by lazy { drm.getCryptoSession(sessionId, CIPHER_ALGORITHM, MAC_ALGORITHM) }
    }

    /** The id of a key set the DRM stored offline. */
    class Keys(val id: ByteArray) : KeySetId

    override fun getCryptoType(): CryptoProviderType = CryptoProviderType.WIDEVINE

    override fun getKeyRequest(): DrmKeyRequestData {
        var opened: ByteArray? = null
        return try {
            val sessionId = drm.openSession().also { opened = it }
            Session(sessionId, drm.getKeyRequest(sessionId, ByteArray(0), MIME_TYPE, HashMap()).data)
        } catch (e: Exception) {
            opened?.let { runCatching { drm.closeSession(it) } }
            throw KeyRequestFailedException()
        }
    }

    override fun provideKeyResponse(keyRequestData: DrmKeyRequestData, keyResponseData: ByteArray): CryptoSession = try {
        val session = keyRequestData as Session
        session.keySet = Keys(drm.provideKeyResponse(session.sessionId, keyResponseData))
        session
    } catch (e: Exception) {
        throw ProvideKeyResponseFailedException()
    }

    override fun restoreKeys(keySetId: KeySetId): CryptoSession {
        var opened: ByteArray? = null
        return try {
            val session = Session(drm.openSession().also { opened = it }, null)
            drm.restoreKeys(session.sessionId, (keySetId as Keys).id)
            session.keySet = keySetId
            session
        } catch (e: Exception) {
            opened?.let { runCatching { drm.closeSession(it) } }
            throw RestoreKeyFailedException()
        }
    }

    override fun releaseKeys(session: CryptoSession) {
        drm.closeSession((session as Session).sessionId)
    }

    override fun sign(session: CryptoSession, keySetId: KeySetId, data: ByteArray): ByteArray =
        (session as Session).crypto.sign((keySetId as Keys).id, data)

    override fun verify(session: CryptoSession, keySetId: KeySetId, data: ByteArray, signature: ByteArray): Boolean =
        (session as Session).crypto.verify((keySetId as Keys).id, data, signature)

    override fun encrypt(session: CryptoSession, keySetId: KeySetId, plaintext: ByteArray, iv: ByteArray): ByteArray =
        (session as Session).crypto.encrypt((keySetId as Keys).id, plaintext, iv)

    override fun decrypt(session: CryptoSession, keySetId: KeySetId, ciphertext: ByteArray, iv: ByteArray): ByteArray =
        (session as Session).crypto.decrypt((keySetId as Keys).id, ciphertext, iv)

    private companion object {
        const val MIME_TYPE = "application/xml"
        const val CIPHER_ALGORITHM = "AES/CBC/NoPadding"
        const val MAC_ALGORITHM = "HmacSHA256"
    }
}
