package com.netflix.nfgsdk.internal.jwe

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

/** Decrypts a JWE package into a [GameData] */
val jweDecryptor: (String, Key) -> GameData = ::decrypt

/**
 * Decrypt a JWE package for the developer
 */
private fun decrypt(developerJwe: String, privateKey: Key): GameData {
    val tokens = developerJwe.split(".")
    // Compact form: header, encrypted key, IV, ciphertext, tag. Index 1 is unused; extra parts are
    // ignored.
    if (tokens.size < 5) {
        throw IllegalArgumentException("JWE encrypted key is malformed")
    }

    // decode each part of the JWE
    val header = tokens[0].toByteArray()
    val iv = tokens[2].decodeBase64().decodePart()
    val ciphertext = tokens[3].decodeBase64().decodePart()
    val tag = tokens[4].decodeBase64().decodePart()

    // init decrypter and add header as additional data
    val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
        init(Cipher.DECRYPT_MODE, privateKey, GCMParameterSpec(128, iv))
        updateAAD(header)
    }

    // decrypt ciphertextText + tag (as required by cipher)
    val plaintext = cipher.doFinal(ciphertext + tag)

    // convert decrypted cipertext into JSON
    val jsonObj = JSONObject(plaintext.decodeToString())

    // parse JSON into class model
    return GameData.fromJson(jsonObj)
}

/**
 * Throwsafe decode of JWE package parts, if fails the data is invalid
 */
private fun ByteString?.decodePart(): ByteArray {
    return this?.toByteArray() ?: throw IllegalArgumentException(
        "JWE encrypted part could not be decoded. JWE key is malformed."
    )
}
