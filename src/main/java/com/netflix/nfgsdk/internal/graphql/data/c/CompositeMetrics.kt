/*
 * Writes the input variable of an InputListOperation as a named JSON array. InputItemAdapter
 * writes each element as its own object, with obj() adding the braces around each element and
 * list() adding the brackets around them all.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputListOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputItemAdapter

object CompositeMetrics {
  @JvmStatic
  fun toJson(writer: JsonWriter, value: InputListOperation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    InputItemAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.input)
  }
}
