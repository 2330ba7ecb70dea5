/*
 * Writes the two variables of NgpProgressDeleteSlotMutation as keys in the writer's current
 * object: slotName as a required string, snapShotId as a nullable one.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation

object NgpProgressDeleteSlotVariablesAdapter {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    value: NgpProgressDeleteSlotMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
    writer.name("snapShotId")
    // A null snapShotId is still written, as JSON null, so the key is always present.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
  }
}
