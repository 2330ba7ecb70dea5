/*
 * Converts a paginated connection of entities between JSON and PinotEntityConnection. The top
 * adapter reads totalCount and delegates each edge to EdgeAdapter and the page info to
 * PageInfoAdapter. Each edge delegates its node to NodeAdapter, which reads __typename and then
 * rewinds so the PinotUIEntity fragment adapter reads the node's fields again. The rewind works
 * because NodeAdapter is wrapped with obj(true), which buffers the node object. Each toJson writes
 * field names into an object that the enclosing obj wrapper or the caller opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapters for the PinotEntityConnection fragment: totalCount, edges { cursor node { __typename
 * ...PinotUIEntity } } and pageInfo { endCursor hasNextPage hasPreviousPage }.
 */
object PinotEntityConnectionAdapters {
  object PinotEntityConnectionAdapter : Adapter<PinotEntityConnection> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection {
      var totalCount: Int? = null
      var edges: List<PinotEntityConnection.Edge>? = null
      var pageInfo: PinotEntityConnection.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // edges may be JSON null as a whole, giving a null list, but each element is read by
          // EdgeAdapter as a non-null object.
          1 -> edges = EdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount and pageInfo are required and go through missingField, which throws when either
      // is absent; an edges list that was missing or null stays null.
      return PinotEntityConnection(
        totalCount = totalCount ?: missingField(reader, "totalCount"),
        edges = edges,
        pageInfo = pageInfo ?: missingField(reader, "pageInfo")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      // nullable() writes null for a null edges list instead of an array.
      EdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object EdgeAdapter : Adapter<PinotEntityConnection.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection.Edge {
      var cursor: String? = null
      var node: PinotEntityConnection.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null node stays null; a non-null node is buffered by obj(true) so NodeAdapter can
          // rewind within it.
          1 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only cursor is required; an edge whose node was null or absent is still built, with node
      // null.
      return PinotEntityConnection.Edge(cursor = cursor ?: missingField(reader, "cursor"), node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object NodeAdapter : Adapter<PinotEntityConnection.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection.Node {
      var __typename: String? = null
      // Reads __typename for as long as it is the next name; any other name or the end of the
      // object stops the loop.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The PinotUIEntity fragment reads the same object again from its start.
      reader.rewind()
      val pinotUIEntity = PinotUIEntityAdapters.PinotUIEntityAdapter.fromJson(reader, customScalarAdapters)
      // The __typename check runs after the fragment read, so an object lacking __typename is
      // still parsed by the fragment adapter before missingField throws.
      return PinotEntityConnection.Node(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotUIEntity = pinotUIEntity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same open node object as __typename, without a nested
      // name.
      PinotUIEntityAdapters.PinotUIEntityAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
    }
  }

  object PageInfoAdapter : Adapter<PinotEntityConnection.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage", "hasPreviousPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike PageInfoFields, this type has an endCursor but no startCursor; endCursor may be
      // null, while both booleans are required.
      return PinotEntityConnection.PageInfo(
        endCursor = endCursor,
        hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
        hasPreviousPage = hasPreviousPage ?: missingField(reader, "hasPreviousPage")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection.PageInfo) {
      // Written in the same order as RESPONSE_NAMES, with null written out for a null endCursor.
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }
}
