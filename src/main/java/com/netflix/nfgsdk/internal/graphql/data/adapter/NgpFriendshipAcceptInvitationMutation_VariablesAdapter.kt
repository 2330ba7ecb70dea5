package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation

object NgpFriendshipAcceptInvitationMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: NgpFriendshipAcceptInvitationMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    writer.beginObject()
    writer.name("senderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.input.senderId)
    writer.endObject()
  }
}
