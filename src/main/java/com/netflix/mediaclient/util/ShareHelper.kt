package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.games.discovery.models.GameTrackingInfo
import org.json.JSONObject

/** What the game detail page shares of a game, and the game it was left for. */
object ShareHelper {
    private const val KEY_SAVED_TRACKING_INFO = "gdpSavedTrackingInfo"

    /** The text shared for a game: its store page, with the shared metadata UUID as referrer. */
    fun buildShareText(packageName: String, sharedMetadataUUID: String?): String {
        val url = "https://play.google.com/store/apps/details?id=$packageName"
        return if (sharedMetadataUUID == null) url else "$url&referrer=$sharedMetadataUUID"
    }

    /**
     * Keeps the tracking info of the page that was left for game [gameId] (a similar game), with
     * that game's shared metadata UUID, in the SDK's preferences.
     */
    fun saveTrackingInfo(context: Context, gameId: Int, sharedMetadataUUID: String?, info: GameTrackingInfo) {
        val saved = JSONObject()
            .put("gameId", gameId)
            .put("sharedMetadataUUID", sharedMetadataUUID)
            .put("trackingInfo", info.toJSONObject())
        PreferenceUtils.putStringPref(context, KEY_SAVED_TRACKING_INFO, saved.toString())
    }
}
