/*
 * Holds the tracking fields for one displayed item and serializes them into a JSONObject that is
 * built once, at construction. toJSONObject hands out that same JSONObject and toString renders
 * it, while equals and hashCode compare the current property values.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo

import org.json.JSONException
import org.json.JSONObject

internal class TrackingInfoImpl(
  var videoId: Int,
  var unifiedEntityId: String,
  var requestId: String,
  var rank: Int,
  var row: Int,
  var trackId: Int?,
  var imageKey: String?,
) : TrackingInfo {
  /**
   * The properties are var, but this JSON is filled only in init. Later assignments change equals
   * and hashCode, yet not toJSONObject or toString.
   */
  private val json: JSONObject = JSONObject()

  init {
    json.put("videoId", videoId)
    json.put("unifiedEntityId", unifiedEntityId)
    json.put("requestId", requestId)
    json.put("rank", rank)
    json.put("row", row)

    // A null imageKey or trackId leaves its key out of the JSON instead of writing a null.
    imageKey?.let { json.put("imageKey", it) }
    trackId?.let { json.put("trackId", it) }
  }

  @Throws(JSONException::class)
  override fun toJSONObject(): JSONObject = json

  override fun toString(): String = json.toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackingInfoImpl) return false
    if (videoId != other.videoId) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (requestId != other.requestId) return false
    if (rank != other.rank) return false
    if (row != other.row) return false
    if (trackId != other.trackId) return false
    if (imageKey != other.imageKey) return false

    return true
  }

  override fun hashCode(): Int {
    var result = videoId.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    result = 31 * result + requestId.hashCode()
    result = 31 * result + rank.hashCode()
    result = 31 * result + row.hashCode()
    result = 31 * result + (trackId?.hashCode() ?: 0)
    result = 31 * result + (imageKey?.hashCode() ?: 0)
    return result
  }

  companion object
}
