/*
 * Writes NGPAchievement_MarkAsReadInput as two required string fields, achievementName and
 * idempotentKey, always both and in that order. Neither field is Optional, so no presence checks
 * are made. The caller opens the object, and reading throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadInput

object nativeInvoke : Adapter<NGPAchievement_MarkAsReadInput> {

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPAchievement_MarkAsReadInput {
    // Throws IllegalStateException every time, because the adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPAchievement_MarkAsReadInput,
  ) {
    writer.name("achievementName")
    // StringAdapter writes the non-null string unchanged.
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("idempotentKey")
    // idempotentKey is always written second, directly after achievementName.
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}
