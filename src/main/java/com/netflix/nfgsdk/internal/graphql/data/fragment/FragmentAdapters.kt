package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * JSON adapters for the page summary fragment and its tracking info.
 */
object FragmentAdapters {
    object PinotSectionListPageSummaryAdapter : Adapter<PinotSectionListPageSummary> {
        const val TYPE_ID = 8

        /**
         * Order matters: selectName returns an index into this list, and each index must match its
         * branch in fromJson.
         */
        val RESPONSE_NAMES = listOf("expiresTime", "id", "version", "sessionId", "displayString", "trackingInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary {
            var expiresTime: Any? = null
            var id: String? = null
            var version: String? = null
            var sessionId: String? = null
            var displayString: String? = null
            var trackingInfo: PinotSectionListPageSummary.TrackingInfo? = null
            // Fields may arrive in any order; the loop ends once selectName yields anything other
            // than an index into RESPONSE_NAMES.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> expiresTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the nested object, which lets TrackingInfoAdapter call
                    // rewind() and read the same object a second time.
                    5 -> trackingInfo = TrackingInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Absent optional fields stay null, but a missing id fails through missingField
            // instead of producing a partial summary.
            return PinotSectionListPageSummary(
                expiresTime = expiresTime,
                id = id ?: missingField(reader, "id"),
                version = version,
                sessionId = sessionId,
                displayString = displayString,
                trackingInfo = trackingInfo
            )
        }

        /**
         * Writes every field, nulls included, in the same order as RESPONSE_NAMES, so the output
         * can be read back by fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary) {
            writer.name("expiresTime")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("version")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
            writer.name("sessionId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
            writer.name("displayString")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
            writer.name("trackingInfo")
            TrackingInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
        }
    }

    object TrackingInfoAdapter : Adapter<PinotSectionListPageSummary.TrackingInfo> {
        const val TYPE_ID = 8

        val RESPONSE_NAMES = listOf("__typename", "requestId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.TrackingInfo {
            var typename: String? = null
            var requestId: String? = null
            // Only __typename and requestId are picked out here; the inline-fragment fields are
            // read on the second pass after rewind().
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // __typename is required because it decides whether the inline fragment applies;
            // without it this throws IllegalStateException.
            val __typename = typename ?: error("__typename was not found")

            // The fragment applies only when __typename is PinotGamesSdkPageTrackingInfo, also
            // checked against the false variables and deferred fragment identifiers.
            val onPinotGamesSdkPageTrackingInfo: PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo? = if (possibleTypes("PinotGamesSdkPageTrackingInfo").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // The first loop already consumed this object, so the reader goes back to its
                // start; this works only because the caller read it buffered.
                reader.rewind()
                OnPinotGamesSdkPageTrackingInfoAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            return PinotSectionListPageSummary.TrackingInfo(
                typename = __typename,
                requestId = requestId ?: missingField(reader, "requestId"),
                onPinotGamesSdkPageTrackingInfo = onPinotGamesSdkPageTrackingInfo
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary.TrackingInfo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            writer.name("requestId")
            StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
            // The fragment's fields go into the same JSON object, not under a nested name, and are
            // left out entirely when the fragment is null.
            if (value.onPinotGamesSdkPageTrackingInfo != null) {
                OnPinotGamesSdkPageTrackingInfoAdapter.toJson(writer, customScalarAdapters, value.onPinotGamesSdkPageTrackingInfo)
            }
        }
    }

    object OnPinotGamesSdkPageTrackingInfoAdapter : Adapter<PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo> {
        const val TYPE_ID = 8

        val RESPONSE_NAMES = listOf("gameId", "gameUnifiedEntityId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo {
            var gameId: String? = null
            var gameUnifiedEntityId: String? = null
            // Both fields are nullable, so a missing gameId or gameUnifiedEntityId leaves null and
            // never raises an error.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo(
                gameId = gameId,
                gameUnifiedEntityId = gameUnifiedEntityId
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo) {
            writer.name("gameId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)

            writer.name("gameUnifiedEntityId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
        }
    }
}
