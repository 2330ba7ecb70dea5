/*
 * Turns an NGPLinks_GenerateLinkInput into JSON for a GraphQL request. Its one field, payload, is
 * optional and nullable, and parsing the type back is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinks_GenerateLinkInput

object ApiErrorAdapter : Adapter<NGPLinks_GenerateLinkInput> {
    /**
     * There is no decoding path, so calling fromJson always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPLinks_GenerateLinkInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPLinks_GenerateLinkInput) {
      // An absent payload leaves the key out entirely. Present(null) writes payload: null, and
      // Present("x") writes payload: "x" through NullableStringAdapter.
      if (value.payload is Optional.Present) {
        writer.name("payload")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.payload as Optional.Present)
      }
    }
  }
