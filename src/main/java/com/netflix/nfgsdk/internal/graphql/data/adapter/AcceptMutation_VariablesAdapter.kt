/*
 * Serializes the Accept mutation's one variable, token, as a JSON string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AcceptMutation

/**
 * Writes the token variable into an object the caller has opened.
 */
object AcceptMutation_VariablesAdapter {
  /**
   * StringAdapter takes a non-null String, so each call writes the token key with a string value.
   */
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, value: AcceptMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
