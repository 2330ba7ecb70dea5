/*
 * Writes the variables held in InterfaceProxyHelper as named JSON fields, each through the Apollo
 * adapter for its type. options and the string cursors and versions go through nullable adapters,
 * so a null value is written as JSON null rather than left out. rows and cols are written as plain
 * ints, and both image parameter objects are always written.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotGamesSdkHomeRequestOptionsInputAdapter

object SectionPageVariablesAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: InterfaceProxyHelper,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Only fields are written here, so the caller must already have opened the enclosing object.
    writer.name("options")
    PinotGamesSdkHomeRequestOptionsInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.options)

    writer.name("rows")
    IntAdapter.toJson(writer, customScalarAdapters, value.rows)

    writer.name("cols")
    IntAdapter.toJson(writer, customScalarAdapters, value.cols)

    writer.name("rowCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.rowCursor)

    writer.name("entityCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)

    writer.name("pageVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageVersion)

    writer.name("sectionVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionVersion)

    writer.name("imageParamsForBoxart")
    // Both image fields use the same input adapter, and obj() adds the braces around the fields it
    // writes.
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForBoxart)

    writer.name("imageParamsForAppIcon")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
  }
}
