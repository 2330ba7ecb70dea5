/*
 * Converts the JSON of a paged leaderboard-entries selection to LeaderboardEntries objects and
 * back, field by field, through Apollo's streaming JsonReader and JsonWriter. FragmentAdapter
 * handles the top object: it reads pageInfo through PageInfoAdapter and edges as a list through
 * EdgeAdapter, and each edge reads its node through NodeAdapter. NodeAdapter and PageInfoAdapter
 * each read __typename, then rewind the same object and hand it whole to a separate fragment
 * adapter. That is why their objects are wrapped with obj(true), whose buffering makes the rewind
 * possible. Writing walks the same path in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LeaderboardEntriesFragmentAdapters {
  object EdgeAdapter : Adapter<LeaderboardEntries.Edge> {
    /**
     * Order matters: selectName returns a field's index in this list, and the when branches in
     * read match on those indexes.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Edge = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Edge,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Edge {
      var node: LeaderboardEntries.Node? = null
      // Loops over the object's fields until selectName gives something other than a listed index;
      // a node seen twice overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that NodeAdapter can rewind to the node's start before handing it to the
          // node fragment adapter.
          0 -> node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so an edge without a node fails the whole parse instead of yielding a
      // null node.
      return LeaderboardEntries.Edge(
        node = node ?: missingField(reader, "node")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Edge,
    ) {
      writer.name("node")
          NodeAdapter.obj(
              true).toJson(writer,
          customScalarAdapters, value.node)
    }
  }

  /**
   * Reads and writes the fragment's top object, which must hold both pageInfo and edges.
   */
  object FragmentAdapter : Adapter<LeaderboardEntries> {
    val RESPONSE_NAMES: List<String> = listOf(
      "pageInfo",
      "edges"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries {
      var pageInfo: LeaderboardEntries.PageInfo? = null
      var edges: List<LeaderboardEntries.Edge>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo =
            PageInfoAdapter.obj(
              true).fromJson(reader,
              customScalarAdapters)
          // Edge objects are not buffered because EdgeAdapter never rewinds; an empty array gives
          // an empty list, while an absent edges field reaches missingField below.
          1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LeaderboardEntries(
        pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
        edges = edges ?: missingField(reader, "edges")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries,
    ) {
      writer.name("pageInfo")
          PageInfoAdapter.obj(
              true).toJson(writer,
          customScalarAdapters, value.pageInfo)
      // edges is always written, even when the list is empty.
      writer.name("edges")
      EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a node as its __typename plus whatever NodeFragmentAdapter reads from the same object.
   */
  object NodeAdapter : Adapter<LeaderboardEntries.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Node = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Node,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.Node {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // Runs after the rewind, so the fragment adapter starts from the node's first field and sees
      // __typename again.
      val initializerCpuFrequency = NodeFragmentAdapters.NodeFragmentAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment read, so a node lacking it still runs the
      // fragment adapter before missingField throws.
      return LeaderboardEntries.Node(
        __typename = _typename ?: missingField(reader, "__typename"),
          leaderboardEntry = initializerCpuFrequency
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The fragment's fields go into the same object right after __typename, with no name of
          // their own.
          NodeFragmentAdapters.NodeFragmentAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }

  /**
   * Same pattern as NodeAdapter, with PageInfoFragmentAdapter supplying the page info fields.
   */
  object PageInfoAdapter : Adapter<LeaderboardEntries.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.PageInfo = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.PageInfo,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.PageInfo {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      val initializerPageInfo = PageInfoFragmentAdapters.PageInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardEntries.PageInfo(
        __typename = _typename ?: missingField(reader, "__typename"),
          pageInfo = initializerPageInfo
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          PageInfoFragmentAdapters.PageInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
}
