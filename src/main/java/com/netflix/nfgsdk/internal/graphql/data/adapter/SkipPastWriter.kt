package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

object SkipPastWriter {
  @JvmStatic
  fun write(writer: JsonWriter, `value`: NgpSignupCreateGuestAccountMutation, customScalarAdapters: CustomScalarAdapters) {
    // Writes the NgpSignupCreateGuestAccountMutation variables. A null locale is sent as an explicit JSON null rather
    // than left out.
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
