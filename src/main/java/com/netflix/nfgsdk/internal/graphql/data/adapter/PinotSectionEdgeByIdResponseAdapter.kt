/*
 * Converts the pinotSectionEdgeById query result between JSON and PinotSectionEdgeByIdQuery.Data.
 * PinotSectionEdgeByIdAdapter reads the optional top-level field and passes its buffered object to
 * SectionEdgeAdapter. SectionEdgeAdapter reads __typename, rewinds, and lets
 * PinotSectionAdapters.EdgeAdapter read the edge fields from that same object. Writing uses the
 * same nesting and places __typename and the fragment's fields in one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionAdapters

object PinotSectionEdgeByIdResponseAdapter {
  /**
   * When the top-level field is absent or JSON null, pinotSectionEdgeById stays null.
   */
  object PinotSectionEdgeByIdAdapter : Adapter<PinotSectionEdgeByIdQuery.Data> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PinotSectionEdgeByIdQuery.Data {
      var pinotSectionEdgeById: PinotSectionEdgeByIdQuery.PinotSectionEdgeById? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, and SectionEdgeAdapter needs that for its rewind.
          // Without it, the fragment could not read the fields a second time.
          0 -> pinotSectionEdgeById = SectionEdgeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PinotSectionEdgeByIdQuery.Data(
        pinotSectionEdgeById = pinotSectionEdgeById,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionEdgeByIdQuery.Data,
    ) {
      writer.name("pinotSectionEdgeById")
      SectionEdgeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionEdgeById)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "pinotSectionEdgeById",
    )
  }

  object SectionEdgeAdapter : Adapter<PinotSectionEdgeByIdQuery.PinotSectionEdgeById> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PinotSectionEdgeByIdQuery.PinotSectionEdgeById {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the start of the same object.
      reader.rewind()
      val pinotSectionEdgeFragment = PinotSectionAdapters.EdgeAdapter.fromJson(reader, customScalarAdapters)

      // A missing __typename fails through missingField only after the fragment has already been
      // read from the rewound object.
      return PinotSectionEdgeByIdQuery.PinotSectionEdgeById(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotSectionEdge = pinotSectionEdgeFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionEdgeByIdQuery.PinotSectionEdgeById,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written after __typename, inside the object that the obj wrapper
      // opens.
      PinotSectionAdapters.EdgeAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }
}
