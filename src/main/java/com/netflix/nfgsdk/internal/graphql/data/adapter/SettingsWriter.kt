/*
 * Writes the push-consent mutation variables into an object the caller has opened. Three required
 * strings come first, followed by five required boolean flags.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation

object SettingsWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: NgpRegisterPushConsentMutation,
    adapters: CustomScalarAdapters,
  ) {
    writer.name("pushDeviceToken")
    // pushDeviceToken, appVersion and sdkVersion are non-null strings and always appear as string
    // values.
    StringAdapter.toJson(writer, adapters, value.pushDeviceToken)
    writer.name("appVersion")
    StringAdapter.toJson(writer, adapters, value.appVersion)
    writer.name("sdkVersion")
    StringAdapter.toJson(writer, adapters, value.sdkVersion)
    // Each flag goes through BooleanAdapter, so every one is written as true or false, in this
    // fixed order, and none can be omitted or null.
    writer.name("isEasyModeEnabled")
    BooleanAdapter.toJson(writer, adapters, value.isEasyModeEnabled)
    writer.name("isAlertEnabled")
    BooleanAdapter.toJson(writer, adapters, value.isAlertEnabled)
    writer.name("isBadgeEnabled")
    BooleanAdapter.toJson(writer, adapters, value.isBadgeEnabled)
    writer.name("isSoundEnabled")
    BooleanAdapter.toJson(writer, adapters, value.isSoundEnabled)
    writer.name("isVibrateEnabled")
    BooleanAdapter.toJson(writer, adapters, value.isVibrateEnabled)
  }
}
