/*
 * Wraps JSONObjects as TrackingInfo and merges two TrackingInfo values, either of which may be
 * null, into one.
 */
package com.netflix.mediaclient.util

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

fun toTrackingInfo(jsonString: JSONObject): TrackingInfo =
    object : TrackingInfo {
        override fun toJSONObject(): JSONObject = jsonString

        override fun toString(): String = jsonString.toString()
    }

fun TrackingInfo?.mergeTrackingInfo(other: TrackingInfo?): TrackingInfo? {
    Log.info("TrackingInfoExt", "this: $this, other: $other")
    val thisJson = this?.toJSONObject()
    val otherJson = other?.toJSONObject()
    val mergedJson =
        if (thisJson == null) {
            otherJson
        } else {
            if (otherJson == null) {
                thisJson
            } else {
                // Keys from other are copied second, so they win on conflict: {a:1,b:2} merged
                // with {b:3} gives {a:1,b:3}. When only one side is non-null its JSONObject is
                // wrapped as is, without copying, and both null yields null.
                val merged = JSONObject()
                thisJson.keys().forEach { key -> merged.put(key, thisJson.get(key)) }
                otherJson.keys().forEach { key -> merged.put(key, otherJson.get(key)) }
                merged
            }
        }

    return mergedJson?.let { json ->
        object : TrackingInfo {
            override fun toJSONObject(): JSONObject = json

            override fun toString(): String = json.toString()
        }
    }
}
