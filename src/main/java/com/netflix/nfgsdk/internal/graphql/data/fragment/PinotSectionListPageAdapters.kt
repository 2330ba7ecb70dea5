/*
 * Converts a paged section-list fragment between Apollo JSON and PinotSectionListPage objects.
 * SectionsAdapter reads the top level and passes the nested sections object to SetAdapter, which
 * uses EdgeAdapter for each edge and PageInfoAdapter for paging state. SectionsAdapter and
 * EdgeAdapter first read their own keys, then rewind and let a fragment adapter read the same
 * object again, and they combine both results. Each toJson writes its type's own fields and then
 * the fragment's fields into the same open object.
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
 * Holds the JSON adapters for PinotSectionListPage and its nested types. Each toJson writes only
 * field names and values, so the obj() wrapper around it supplies the object braces.
 */
object PinotSectionListPageAdapters {
  object PageInfoAdapter : Adapter<PinotSectionListPage.PageInfo> {
    /**
     * The 0 to 3 branches below are tied to this order.
     */
    val pageInfoFields = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage.PageInfo
        {
      // Both cursors may stay null, whether the key is missing or holds JSON null; only the two
      // flags are checked after the loop.
      var startCursor: kotlin.String? = null
      var endCursor: kotlin.String? = null
      var hasNextPage: kotlin.Boolean? = null
      var hasPreviousPage: kotlin.Boolean? = null
      loop@ while (true) {
        when (reader.selectName(pageInfoFields)) {
          0 -> startCursor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField does not return, so a page-info object without either flag fails the whole
      // read.
      if (hasNextPage == null) {
        missingField(reader, "hasNextPage")
      }
      if (hasPreviousPage == null) {
        missingField(reader, "hasPreviousPage")
      }
      return PinotSectionListPage.PageInfo(
          startCursor = startCursor,
          endCursor = endCursor,
          hasNextPage = hasNextPage,
          hasPreviousPage = hasPreviousPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionListPage.PageInfo,
    ) {
      // Null cursors are still written by name, so the output always carries all four keys.
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }

  object EdgeAdapter : Adapter<PinotSectionListPage.Edge> {
    /**
     * The first pass matches only __typename; the fragment adapter covers every other key after
     * the rewind.
     */
    val typenameField = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage.Edge
        {
      var _typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(typenameField)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // After the rewind the fragment adapter starts at the beginning of the edge and reads all of
      // it, and its result becomes the second constructor argument.
      val interfaceProxyHelper = PinotSectionAdapters.EdgeAdapter.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment read, so a missing __typename is reported only once
      // that read has returned.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return PinotSectionListPage.Edge(_typename, interfaceProxyHelper)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionListPage.Edge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // This runs after __typename is written, so the fragment adapter adds its fields to the same
      // object.
      PinotSectionAdapters.EdgeAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
    }
  }

  object SectionsAdapter : Adapter<PinotSectionListPage> {
    val sectionsFields = listOf("__typename", "sections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage {
      var _typename: kotlin.String? = null
      // This stays null when the key is absent or null, because its adapter is wrapped in
      // nullable().
      var sections: PinotSectionListPage.Sections? = null
      loop@ while (true) {
        when (reader.selectName(sectionsFields)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested sections object around SetAdapter, which itself
          // reads only names and values.
          1 -> sections =
              SetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // networkError holds what the summary fragment adapter reads from the same object after the
      // rewind; it becomes the third constructor argument and is written back from
      // pinotSectionListPageSummary in toJson.
      val networkError = FragmentAdapters.PinotSectionListPageSummaryAdapter.fromJson(reader, customScalarAdapters)
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return PinotSectionListPage(
          _typename,
          sections,
          networkError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionListPage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("sections")
      SetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sections)
      // The summary fragment's fields follow sections inside the same object, with no braces
      // between them.
      FragmentAdapters.PinotSectionListPageSummaryAdapter.toJson(writer, customScalarAdapters, value.pinotSectionListPageSummary)
    }
  }

  object SetAdapter : Adapter<PinotSectionListPage.Sections> {
    val setFields = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage.Sections
        {
      var totalCount: kotlin.Int? = null
      // edges may be absent or null, while totalCount and pageInfo are required and checked after
      // the loop.
      var edges: kotlin.collections.List<PinotSectionListPage.Edge>? = null
      var pageInfo: PinotSectionListPage.PageInfo? = null
      loop@ while (true) {
        when (reader.selectName(setFields)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each edge object so that EdgeAdapter's rewind can return to that
          // edge's start, and list() reads the JSON array of edges.
          1 -> edges =
              EdgeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (totalCount == null) {
        missingField(reader, "totalCount")
      }
      if (pageInfo == null) {
        missingField(reader, "pageInfo")
      }
      return PinotSectionListPage.Sections(
          totalCount = totalCount,
          edges = edges,
          pageInfo = pageInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionListPage.Sections,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      // This uses the same chain as fromJson, so a null edges list is written as JSON null.
      EdgeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
}
