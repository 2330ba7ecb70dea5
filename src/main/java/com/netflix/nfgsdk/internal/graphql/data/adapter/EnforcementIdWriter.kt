/*
 * Writes the enforcementId variable of the acknowledge-enforcement mutation as one name/value pair
 * inside an object that the caller opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerAcknowledgeEnforcementMutation as EnforcementOperation

object EnforcementIdWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: EnforcementOperation,
    adapters: CustomScalarAdapters,
  ) {
    writer.name("enforcementId")
    // The value is a required string, so a key and a string value are always emitted.
    StringAdapter.toJson(writer, adapters, value.enforcementId)
  }
}
