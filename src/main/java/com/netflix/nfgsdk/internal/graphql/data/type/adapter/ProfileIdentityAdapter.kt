/*
 * Writes a ProfileIdentity input object as three required JSON fields, statDefinitionName,
 * statValue and idempotentKey, for a GraphQL request. Reading it back throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIdentity

object ProfileIdentityAdapter : Adapter<ProfileIdentity> {
    /**
     * Any attempt to decode this type throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIdentity {
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * No field is an Optional, so every key is always written, in this order. For example,
     * statValue 5 is written as the JSON number 5 through IntAdapter, while both names go through
     * StringAdapter as strings.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileIdentity) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("statValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
  }
