package com.netflix.mediaclient.util

import com.google.gson.Gson

/**
 * The one Gson instance the SDK serializes its stored and cached objects with.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
