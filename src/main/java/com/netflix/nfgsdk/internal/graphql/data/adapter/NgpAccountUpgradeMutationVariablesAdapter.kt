/*
 * Writes the variables of an NgpAccountUpgradeMutation to a JSON writer as two named fields:
 * options, then locale.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RegistrationOptionsInputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object NgpAccountUpgradeMutationVariablesAdapter {
  @JvmStatic
  fun writeVariables(
    writer: JsonWriter,
    mutation: NgpAccountUpgradeMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("options")
    // obj() makes RegistrationOptionsInputAdapter write mutation.options as a nested JSON object.
    RegistrationOptionsInputAdapter.obj().toJson(writer, customScalarAdapters,
        mutation.options)
    writer.name("locale")
    // NullableStringAdapter accepts a null locale and writes a JSON null, so the "locale" key is
    // still present.
    NullableStringAdapter.toJson(writer, customScalarAdapters, mutation.locale)
  }
}
