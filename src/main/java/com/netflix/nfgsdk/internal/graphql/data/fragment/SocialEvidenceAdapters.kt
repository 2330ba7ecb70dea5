package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.WebViewDebugAdapter

/**
 * Utility adapter class to read JSON data in [SocialEvidenceFields] objects
 * Usually they will not be accessed directly, and will be used by the generated adapters to convert
 * JSON data to Kotlin model objects, and vice versa
 */
object SocialEvidenceAdapters {
  /**
   * Adapter class used to read every property in the object individually
   * This is class is not meant to be used directly, and access to it is usually granted through
   * the adapter below.
   */
  internal object TypeFieldAdapter : Adapter<SocialEvidenceFields.SocialEvidence> {
    val names: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SocialEvidenceFields.SocialEvidence {
      var type: WebViewDebug? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> type = WebViewDebugAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a TypeField without "type" is rejected rather than given a
      // default.
      return SocialEvidenceFields.SocialEvidence(
        type = type ?: missingField(reader, "type"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialEvidenceFields.SocialEvidence,
    ) {
      writer.name("type")
      WebViewDebugAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter class used to read every property in the object individually
   */
  object SocialEvidenceFragmentAdapter : Adapter<SocialEvidenceFields> {
    val names: List<String> = listOf("socialEvidence")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SocialEvidenceFields {
      var socialEvidence: List<SocialEvidenceFields.SocialEvidence>? = null

      while (true) {
        when (reader.selectName(names)) {
          // list() expects a JSON array and obj() reads each element as an object. Neither has a
          // nullable wrapper, so the array and its items may not be null.
          0 -> socialEvidence =
                TypeFieldAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only an absent "socialEvidence" field reaches missingField; an empty array passes as an
      // empty list.
      return SocialEvidenceFields(
        socialEvidence = socialEvidence ?: missingField(reader, "socialEvidence"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialEvidenceFields,
    ) {
      writer.name("socialEvidence")
      // This uses the same obj().list() chain as fromJson, so the output has the shape fromJson
      // expects.
      TypeFieldAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.socialEvidence)
    }
  }
}
