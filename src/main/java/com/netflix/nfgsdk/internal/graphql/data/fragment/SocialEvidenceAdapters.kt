package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.EventType
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType

/**
 * Utility adapter class to read JSON data in [SocialEvidenceFragment] objects
 * Usually they will not be accessed directly, and will be used by the generated adapters to convert
 * JSON data to Kotlin model objects, and vice versa
 */
object SocialEvidenceAdapters {
  /**
   * Adapter class used to read every property in the object individually
   * This is class is not meant to be used directly, and access to it is usually granted through
   * the adapter below.
   */
  internal object TypeFieldAdapter : Adapter<SocialEvidenceFragment.TypeField> {
    val names: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SocialEvidenceFragment.TypeField {
      var type: SocialEvidenceType? = null

      while (true) {
        when (reader.selectName(names)) {
          // The SocialEvidenceType adapter is reached through EventType, not through
          // SocialEvidenceType itself.
          0 -> type = EventType.SocialEvidenceTypeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a TypeField without "type" is rejected rather than given a
      // default.
      return SocialEvidenceFragment.TypeField(
        type = type ?: missingField(reader, "type"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialEvidenceFragment.TypeField,
    ) {
      writer.name("type")
      EventType.SocialEvidenceTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter class used to read every property in the object individually
   */
  object SocialEvidenceFragmentAdapter : Adapter<SocialEvidenceFragment> {
    val names: List<String> = listOf("socialEvidence")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SocialEvidenceFragment {
      var socialEvidence: List<SocialEvidenceFragment.TypeField>? = null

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
      return SocialEvidenceFragment(
        socialEvidence = socialEvidence ?: missingField(reader, "socialEvidence"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialEvidenceFragment,
    ) {
      writer.name("socialEvidence")
      // This uses the same obj().list() chain as fromJson, so the output has the shape fromJson
      // expects.
      TypeFieldAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.socialEvidence)
    }
  }
}
