/*
 * Converts VideoSummaryData to and from GraphQL response JSON using Apollo's JsonReader and
 * JsonWriter. fromJson and toJson only delegate to the read and write methods. Reading matches
 * field names by their index in RESPONSE_NAMES and stops once selectName returns anything other
 * than 0 to 3, then builds the object. Writing emits the four fields in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object VideoReferenceAdapters {
  object VideoReferenceAdapter : Adapter<VideoSummaryData> {
    /**
     * The positions of these names are the branch numbers in readVideoReference, so reordering
     * entries means renumbering those branches.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "videoId",
      "unifiedEntityId",
      "title",
    )

    const val FIELD_COUNT: Int = 8

    fun readVideoReference(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSummaryData {
      var __typename: String? = null
      var videoId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 ->unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          // title uses the nullable adapter, so a JSON null or an absent title leaves it null
          // without failing the read.
          3 ->title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename, videoId or unifiedEntityId makes missingField fail the
      // read.
      return VideoSummaryData(
        typename = __typename ?: missingField(reader, "__typename"),
        videoId = videoId ?: missingField(reader, "videoId"),
        unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        title = title
      )
    }

    /**
     * Neither this method nor readVideoReference opens or closes a JSON object, so the caller must
     * already be positioned inside one.
     */
    fun writeVideoReference(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSummaryData) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)

      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSummaryData = readVideoReference(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoSummaryData,
    ) = writeVideoReference(writer, customScalarAdapters, value)
  }
}
