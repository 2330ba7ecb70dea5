package com.netflix.nfgsdk.internal.jwe

/**
 * Contains the parsed values of the appid in a decrypted JWE package
 */
data class AppId(val id: String, val version: Int, val key: String)
