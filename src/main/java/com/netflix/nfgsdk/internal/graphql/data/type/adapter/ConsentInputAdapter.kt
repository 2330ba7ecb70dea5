/*
 * Writes an AcquisitionConsentAcceptance as two required JSON fields, consentKey then accepted,
 * for a GraphQL request. It cannot be read back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance

object ConsentInputAdapter : Adapter<AcquisitionConsentAcceptance> {
    /**
     * Every call throws IllegalStateException, because the type is only ever written.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionConsentAcceptance {
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * Neither field is an Optional, so both keys are always written. For example, consentKey "k"
     * with accepted true becomes "consentKey":"k","accepted":true through StringAdapter and
     * BooleanAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcquisitionConsentAcceptance) {
      writer.name("consentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.consentKey)
      writer.name("accepted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.accepted)
    }
  }
