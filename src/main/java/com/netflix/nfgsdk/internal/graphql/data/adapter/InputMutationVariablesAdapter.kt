/*
 * Writes the variables of InputMutation as one "input" entry, whose value MutationInputAdapter
 * serializes as a nested object through obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.MutationInputAdapter

public object InputMutationVariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonWriter,
    mutation: InputMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    MutationInputAdapter.obj().`toJson`(writer, customScalarAdapters,
        mutation.input)
  }
}
