/*
 * Serializes UpdatePrivacySettingOperation's variables by hand, opening and closing the nested
 * input object itself rather than going through an object adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialRemoveFriendStart_ResponseAdapter

/**
 * Writes the input variable, an NGPPlayerPrivacy_UpdatePrivacySettingInput (setting, scope).
 */
object UpdatePrivacySettingOperation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdatePrivacySettingOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    // beginObject and endObject must stay paired here. The caller owns the outer variables object
    // and must have opened it before "input" is written.
    writer.beginObject()
    writer.name("setting")
    StringAdapter.toJson(writer, customScalarAdapters, value.input.setting)
    writer.name("scope")
    SocialRemoveFriendStart_ResponseAdapter.toJson(writer, customScalarAdapters, value.input.scope)
    writer.endObject()
  }
}
