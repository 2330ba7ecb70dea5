/*
 * Reads and writes JSON for section edges and their nodes. EdgeAdapter parses the id, cursor and
 * node keys and passes the node to SectionAdapter, wrapped in a buffered, nullable object adapter.
 * SectionAdapter first reads only __typename. If that type is one of the listed section types, it
 * rewinds the same object and lets SectionAdapters.SectionAdapter parse the section fields; for
 * any other type the node carries no section data. Writing mirrors this order: the type name
 * first, then the section fields in the same object when they are present.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object PinotSectionAdapters {
  /**
   * @see [PinotSectionEdge.Node]
   */
  object SectionAdapter : Adapter<PinotSectionEdge.Node> {
    /**
     * These are the keys this adapter looks for. selectName returns the position of a matched key
     * in this list, and any other result ends the loop.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge.Node {
      var __typename:kotlin.String? = null
      var fragment: PinotSectionData? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the edge fields, a missing type name fails through check with an
      // IllegalStateException, not through missingField.
      check(__typename != null) {
        "__typename was not found"
      }

      if (possibleTypes("AB71816_PinotContainerSection", "PinotCarouselSection", "PinotGallerySection", "PinotListSection", "PinotNestedCarouselSection", "PinotSingleItemSection", "PinotZeroItemsSection").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding lets the section fragment read the whole object again from its first key,
        // __typename included. This relies on the buffered reader that EdgeAdapter sets up with
        // obj(true).
        reader.rewind()
        fragment = SectionAdapters.SectionAdapter.fromJson(reader, customScalarAdapters)
      }
      return PinotSectionEdge.Node(
        typename = __typename,
        pinotSectionData = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        PinotSectionEdge.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // The fragment fields go into the same JSON object as __typename, with no wrapping object of
      // their own.
      if (value.pinotSectionData != null) {
        SectionAdapters.SectionAdapter.toJson(writer, customScalarAdapters, value.pinotSectionData)
      }
    }
  }

  /**
   * @see [PinotSectionEdge]
   */
  object EdgeAdapter : Adapter<PinotSectionEdge> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id", "cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge {
      var id:kotlin.String? = null
      var cursor:kotlin.String? = null
      var node:PinotSectionEdge.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> node = SectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so once these checks pass, id and cursor are non-null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (cursor == null) {
        missingField(reader, "cursor")
      }
      return PinotSectionEdge(
        id = id,
        cursor = cursor,
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        PinotSectionEdge) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      SectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }
}
