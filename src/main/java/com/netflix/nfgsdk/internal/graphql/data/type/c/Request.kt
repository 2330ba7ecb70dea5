/*
 * Serializes NGPFriendship_RejectInvitationInput for a request as a JSON object with exactly one
 * key, senderId. Unlike the Optional-based input adapters, there is no presence check, so the key
 * appears in every output. fromJson throws, which marks the type as input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput

/**
 * Writes NGPFriendship_RejectInvitationInput, whose senderId is required and always sent; reading it back always throws.
 */
object Request : Adapter<NGPFriendship_RejectInvitationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPFriendship_RejectInvitationInput {
    throw IllegalStateException("Input type used in output position")
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPFriendship_RejectInvitationInput
  ) {
    // Written unconditionally because senderId is a plain field, not an Optional.
    writer.name("senderId")
    // StringAdapter takes a non-null String, so senderId is always written as a string, never as
    // null.
    StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
 }
}
