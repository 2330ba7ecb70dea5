/*
 * Writes the pushDeviceToken variable of RevokePushConsentMutation as a name and a string value
 * into a JSON object that is already open, converting the value through StringAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation

object PushDeviceTokenVariablesAdapter {
  @JvmStatic
  fun writePushDeviceToken(
    writer: JsonWriter,
    value: RevokePushConsentMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
  }
}
