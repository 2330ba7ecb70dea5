/*
 * Serializes the fields of one acknowledge-notification input for use inside an obj() wrapper,
 * which supplies the surrounding braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput

/**
 * Writes NGPSocial_AcknowledgeNotificationInput for the acknowledgeFriend and
 * acknowledgeInvitation mutations. An absent readAt leaves the key out.
 */
object AcknowledgeNotificationInputAdapter : Adapter<NGPSocial_AcknowledgeNotificationInput> {
  /**
   * Reading is not supported: error() throws IllegalStateException on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPSocial_AcknowledgeNotificationInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSocial_AcknowledgeNotificationInput,
  ) {
    // playerId is always written as a string. No beginObject is issued here, since callers wrap
    // this adapter in obj().
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    val readAt = value.readAt
    // Optional.Present(null) still writes the key with a JSON null, while Optional.Absent writes
    // nothing. For example, readAt = Optional.present(null) yields "readAt": null.
    if (readAt is Optional.Present) {
      writer.name("readAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, readAt)
    }
  }
}
