/*
 * Carries the identifiers of one displayed game tile, both as a TrackingInfo and as JSON. The JSON
 * object is built once in init from the constructor values, and toJSONObject and toString both
 * read that same object. fromJson reads the same keys back into a new instance. equals and
 * hashCode cover all seven fields, so instances with equal values match as set members.
 */
package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo

import org.json.JSONObject

/**
 * json is filled only in init. Later assignments to these var fields therefore do not show in
 * toJSONObject or toString, while equals and hashCode read the current field values.
 */
class GameTrackingInfo(
    @JvmField var videoId: Int,
    @JvmField var unifiedEntityId: String,
    @JvmField var requestId: String,
    @JvmField var rank: Int,
    @JvmField var row: Int,
    @JvmField var trackId: Int?,
    @JvmField var imageKey: String? = null
) : TrackingInfo {
    private val json: JSONObject = JSONObject()

    init {
        json.put(VIDEO_ID, videoId)
        json.put(UENTITY_ID, unifiedEntityId)
        json.put(REQUEST_ID, requestId)
        json.put(RANK, rank)
        json.put(ROW, row)
        // Null optional fields are left out of the JSON instead of being written as null, which is
        // what lets fromJson use has() to read them back as null.
        if (imageKey != null) {
            json.put(IMAGE_KEY, imageKey)
        }
        if (trackId != null) {
            json.put(TRACK_ID, trackId)
        }
    }

    /**
     * Returns the same mutable object on each call, so a caller that edits it changes what later
     * calls and toString return.
     */
    override fun toJSONObject(): JSONObject = json

    override fun toString(): String = json.toString()

    companion object {
        private const val VIDEO_ID = "videoId"
        private const val UENTITY_ID = "unifiedEntityId"
        private const val REQUEST_ID = "requestId"
        private const val RANK = "rank"
        private const val ROW = "row"
        private const val IMAGE_KEY = "imageKey"
        private const val TRACK_ID = "trackId"

        // A missing required key throws JSONException; an absent trackId or imageKey reads as
        // null.
        fun fromJson(json: String): GameTrackingInfo {
            // For example, {"videoId":1,"unifiedEntityId":"u","requestId":"r","rank":2,"row":0}
            // yields an instance whose trackId and imageKey are null.
            val jsonObject = JSONObject(json)
            return GameTrackingInfo(
                videoId = jsonObject.getInt(VIDEO_ID),
                unifiedEntityId = jsonObject.getString(UENTITY_ID),
                requestId = jsonObject.getString(REQUEST_ID),
                rank = jsonObject.getInt(RANK),
                row = jsonObject.getInt(ROW),
                trackId = if (jsonObject.has(TRACK_ID)) jsonObject.getInt(TRACK_ID) else null,
                imageKey = if (jsonObject.has(IMAGE_KEY)) jsonObject.getString(IMAGE_KEY) else null
            )
        }
    }

    /**
     * Compares the fields one by one in declaration order. The nullable trackId and imageKey match
     * when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GameTrackingInfo) {
            return false
        }

        if (videoId != other.videoId) {
            return false
        }

        if (unifiedEntityId != other.unifiedEntityId) {
            return false
        }

        if (requestId != other.requestId) {
            return false
        }

        if (rank != other.rank) {
            return false
        }

        if (row != other.row) {
            return false
        }

        if (trackId != other.trackId) {
            return false
        }

        if (imageKey != other.imageKey) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the same seven fields that equals uses with a multiplier of 31, counting null as
        // 0, so equal instances hash equally. For example, changing only videoId by 1 shifts the
        // result by 31^6, with Int overflow wrapping.
        var result: Int = videoId.hashCode()
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + row.hashCode()
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }
}
