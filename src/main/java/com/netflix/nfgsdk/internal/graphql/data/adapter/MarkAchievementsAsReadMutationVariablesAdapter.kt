/*
 * Writes the variables of a MarkAchievementsAsReadMutation to a JSON writer as a single "input"
 * field whose value is a list of objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.type.c.nativeInvoke

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MarkAchievementsAsReadMutationVariablesAdapter {
  @JvmStatic
  fun writeInput(
    writer: JsonWriter,
    mutation: MarkAchievementsAsReadMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    // obj() makes the nativeInvoke adapter write each element as a JSON object, and list() writes
    // mutation.input as an array of them. The value goes under the "input" key because that name
    // was written just before.
    nativeInvoke.obj().list().toJson(writer, customScalarAdapters,
        mutation.input)
  }
}
