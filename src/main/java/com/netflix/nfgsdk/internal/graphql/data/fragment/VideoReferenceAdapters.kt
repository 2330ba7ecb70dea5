package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object VideoReferenceAdapters {
  object VideoReferenceAdapter : Adapter<VideoReference> {
    /**
     * The when-branch indices in readVideoReference follow this list's order, so reordering it
     * needs matching branch changes.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "videoId",
      "unifiedEntityId",
      "title",
    )

    const val FIELD_COUNT: Int = 8

    /**
     * Reads fields of an object already opened by the caller; beginObject and endObject are not
     * called here.
     */
    fun readVideoReference(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoReference {
      var __typename: String? = null
      var videoId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null

      while (true) {
        // Index of the current name in RESPONSE_NAMES; the loop stops at the first name that gets
        // no index.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->__typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->videoId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 ->unifiedEntityId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Only title may be null or absent without failing the read.
          3 ->title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename, videoId or unifiedEntityId makes Assertions.missingField fail the
      // read.
      return VideoReference(
        __typename = __typename ?: Assertions.missingField(reader, "__typename"),
        videoId = videoId ?: Assertions.missingField(reader, "videoId"),
        unifiedEntityId = unifiedEntityId ?: Assertions.missingField(reader, "unifiedEntityId"),
        title = title
      )
    }

    /**
     * Writes names and values only; the caller opens and closes the enclosing object.
     */
    fun writeVideoReference(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoReference) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("videoId")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.videoId)

      writer.name("unifiedEntityId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)

      // The title key is written even when the value is null.
      writer.name("title")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoReference = readVideoReference(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoReference,
    ) = writeVideoReference(writer, customScalarAdapters, value)
  }
}
