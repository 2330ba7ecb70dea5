/*
 * Writes the variables of PinotSectionEdgeByIdQuery as name/value pairs into a JSON object that
 * the caller has already opened and must close.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter

internal object SectionWriter {
  fun write(
    writer: JsonWriter,
    value: PinotSectionEdgeByIdQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Keys are written in a fixed order. entityCursor and sectionVersion may be null and are
    // written as JSON null, while cols and sectionEdgeId use non-null adapters.
    writer.name("cols")
    IntAdapter.toJson(writer, customScalarAdapters, value.cols)
    writer.name("entityCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.entityCursor)
    writer.name("sectionVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.sectionVersion)
    writer.name("sectionEdgeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sectionEdgeId)
    writer.name("imageParamsForBoxart")
    // obj() without buffering writes each image params value as its own nested object through
    // ImageParamsInputAdapter.
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
    writer.name("imageParamsForAppIcon")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
  }
}
