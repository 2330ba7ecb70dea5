/*
 * Writes the variables of a PlayerTransferClaimMutation as JSON. It emits one field, "input", and
 * its value is serialized by AchievementNotificationShownAdapter wrapped as an object adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PlayerTransferClaimMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AchievementNotificationShownAdapter

public object InputWriter {
  @JvmStatic
  public fun write(
    writer: JsonWriter,
    `value`: PlayerTransferClaimMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("input")
    // obj() adds the enclosing braces around the adapter's fields, and no buffering is requested
    // because writing never rewinds.
    AchievementNotificationShownAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
