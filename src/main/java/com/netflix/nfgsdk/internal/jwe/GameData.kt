package com.netflix.nfgsdk.internal.jwe

import org.json.JSONException
import org.json.JSONObject

/**
 * Class that represents the decoded JWE package for the game devloper.
 */
data class GameData(
    val appId: AppId,
    @JvmField var kmgm: String,
    val backtrace: String,
) {
    companion object {
        /**
         * Parse the decrypted JWE package into a [GameData] model
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): GameData {
            // A missing or mistyped appid, id, version, key or backtrace makes the getters throw
            // JSONException.
            val appIdJson = json.getJSONObject("appid")
            val appId = AppId(
                id = appIdJson.getString("id"),
                version = appIdJson.getInt("version"),
                key = appIdJson.getString("key")
            )

            return GameData(
                appId = appId,
                backtrace = json.getString("backtrace"),
                kmgm = json.optString("kmgm", "")
            )
        }
    }
}
