/*
 * Serializes NGPFriendship_AcceptInvitationInput for requests as exactly one senderId key. Because
 * the field is not wrapped in Optional, toJson has no presence check and writes the key every
 * time. fromJson throws because the type is only ever sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_AcceptInvitationInput

/**
 * Writes NGPFriendship_AcceptInvitationInput with a single required senderId key; it is never parsed from JSON.
 */
object RequestResourceLocationType : Adapter<NGPFriendship_AcceptInvitationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPFriendship_AcceptInvitationInput {
    throw IllegalStateException("Input type used in output position")
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPFriendship_AcceptInvitationInput
  ) {
    // There is no Optional check, so the key is present in every serialized value.
    writer.name("senderId")
    // StringAdapter writes a non-null string, so a null senderId cannot reach this call.
    StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
 }
}
