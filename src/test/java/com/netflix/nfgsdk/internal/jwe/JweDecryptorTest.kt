/*
 * Builds a compact JWE with five dot-separated parts: protected header, an empty encrypted key
 * (direct key use), IV, ciphertext and tag. It then checks that jweDecryptor returns the GameData,
 * rejects a changed header and refuses a token with too few parts.
 */
package com.netflix.nfgsdk.internal.jwe

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A compact JWE made here with AES-GCM (the header as additional data) decrypts into the developer's
 * game data; a token with a changed header fails the tag check, and one with too few parts is refused.
 */
@RunWith(RobolectricTestRunner::class)
class JweDecryptorTest {
    /**
     * A fresh 256-bit key for each test instance, handed straight to jweDecryptor, as "dir" needs.
     */
    private val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    private fun jwe(header: String, json: String): String {
        val iv = ByteArray(12) { it.toByte() }
        val protectedHeader = b64.encodeToString(header.toByteArray())
        val sealed = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
            // The additional data is the base64url header text, so any change to the header breaks
            // the tag.
            updateAAD(protectedHeader.toByteArray())
            doFinal(json.toByteArray())
        }
        // Java's GCM cipher appends the 128-bit tag, here the last 16 bytes, which JWE keeps as a
        // separate part.
        val ciphertext = sealed.copyOfRange(0, sealed.size - 16)
        val tag = sealed.copyOfRange(sealed.size - 16, sealed.size)
        return listOf(protectedHeader, "", b64.encodeToString(iv), b64.encodeToString(ciphertext), b64.encodeToString(tag))
            .joinToString(".")
    }

    @Test
    fun decryptsDeveloperGameData() {
        val token = jwe(
            """{"alg":"dir","enc":"A256GCM"}""",
            """{"appid":{"id":"game-1","version":3,"key":"k1"},"backtrace":"bt","kmgm":"m"}""",
        )
        // The key "kmgm" goes into GameData's second field and "backtrace" into its third.
        assertEquals(GameData(AppId("game-1", 3, "k1"), "m", "bt"), jweDecryptor(token, key))

        val parts = token.split(".").toMutableList()
        // Only the header is changed, so the authenticated data no longer matches and the tag
        // check throws. "a.b.c.d" has four parts and is refused.
        parts[0] = b64.encodeToString("""{"alg":"dir","enc":"A128GCM"}""".toByteArray())
        assertThrows(javax.crypto.AEADBadTagException::class.java) { jweDecryptor(parts.joinToString("."), key) }
        assertThrows(IllegalArgumentException::class.java) { jweDecryptor("a.b.c.d", key) }
    }
}
