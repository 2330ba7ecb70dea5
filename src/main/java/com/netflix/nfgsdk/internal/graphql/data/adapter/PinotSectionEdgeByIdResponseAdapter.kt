package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdgeFragmentResponseAdapter

/**
 * Adapters for the response that returns one section edge by id.
 */
object PinotSectionEdgeByIdResponseAdapter {
  object PinotSectionEdgeByIdAdapter : Adapter<PinotSectionEdgeByIdOperation.Data> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PinotSectionEdgeByIdOperation.Data {
      var pinotSectionEdgeById: PinotSectionEdgeByIdOperation.PinotSectionEdgeById? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that SectionEdgeAdapter can rewind and read the same object twice. A
          // missing or null edge becomes null in Data.
          0 -> pinotSectionEdgeById = SectionEdgeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PinotSectionEdgeByIdOperation.Data(
        pinotSectionEdgeById = pinotSectionEdgeById,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionEdgeByIdOperation.Data,
    ) {
      writer.name("pinotSectionEdgeById")
      SectionEdgeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionEdgeById)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "pinotSectionEdgeById",
    )
  }

  object SectionEdgeAdapter : Adapter<PinotSectionEdgeByIdOperation.PinotSectionEdgeById> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PinotSectionEdgeByIdOperation.PinotSectionEdgeById {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the start of the same object.
      reader.rewind()
      val pinotSectionEdgeFragment = PinotSectionEdgeFragmentResponseAdapter.PinotSectionEdgeFragmentAdapter.fromJson(reader, customScalarAdapters)

      return PinotSectionEdgeByIdOperation.PinotSectionEdgeById(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotSectionEdgeFragment = pinotSectionEdgeFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionEdgeByIdOperation.PinotSectionEdgeById,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written flat into the same object after __typename, matching how
      // fromJson reads them from that object.
      PinotSectionEdgeFragmentResponseAdapter.PinotSectionEdgeFragmentAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdgeFragment)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }
}
