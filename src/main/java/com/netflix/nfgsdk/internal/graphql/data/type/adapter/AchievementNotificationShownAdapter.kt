/*
 * Writes an AchievementNotificationShown value to JSON as one string field, guestPlayerId, and
 * refuses to read one back. The object's braces are not written here, so this adapter must run
 * inside a wrapper such as obj() that opens and closes the object around it.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.AchievementNotificationShown

public object AchievementNotificationShownAdapter : Adapter<AchievementNotificationShown> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementNotificationShown {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementNotificationShown,
  ) {
    writer.name("guestPlayerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.guestPlayerId)
  }
}
