/*
 * Converts the account fragment between JSON and AccountFields with Apollo's streaming reader and
 * writer. AccountFragmentAdapter reads the four account fields by their index in FIELD_NAMES and
 * passes each entry of profiles to ProfileItemAdapter. ProfileItemAdapter reads __typename,
 * rewinds, and then parses the same object again with ProfileFragmentAdapters.UserAdapter. Writing
 * emits the fields in the same fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.MembershipStatusAdapter

object AccountFragmentResponseAdapter {
  object AccountFragmentAdapter : Adapter<AccountFields> {
    val FIELD_NAMES: List<String> = listOf("ownerGuid", "isNonMember", "profiles", "membershipStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
      var ownerGuid: String? = null
      var isNonMember: Boolean? = null
      var profiles: List<AccountFields.Profile>? = null
      var membershipStatus: MembershipStatus? = null

      while (true) {
        // selectName gives the position of the next name in FIELD_NAMES, so "profiles" maps to 2,
        // and any result outside 0..3 ends the loop.
        when (reader.selectName(FIELD_NAMES)) {
          0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each profile object so ProfileItemAdapter can rewind it and read it
          // twice.
          2 -> profiles = ProfileItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> membershipStatus = MembershipStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // ownerGuid and profiles are required and are reported through missingField when absent,
      // while isNonMember and membershipStatus may stay null.
      if (ownerGuid == null) {
        missingField(reader, "ownerGuid")
      }
      if (profiles == null) {
        missingField(reader, "profiles")
      }

      return AccountFields(ownerGuid, isNonMember, profiles, membershipStatus)
    }

    /**
     * No beginObject or endObject call is made here, so the caller must open and close the
     * enclosing JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("isNonMember")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNonMember)
      writer.name("profiles")
      ProfileItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
      writer.name("membershipStatus")
      MembershipStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.membershipStatus)
    }
  }

  object ProfileItemAdapter : Adapter<AccountFields.Profile> {
    val FIELD_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields.Profile {
      var __typename: String? = null

      // Only __typename is matched, and the loop stops at the first other name.
      while (reader.selectName(FIELD_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinding returns to the start of the buffered object so UserAdapter sees every field
      // again, including __typename.
      reader.rewind()

      val profileItemFragment = ProfileFragmentAdapters.UserAdapter.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return AccountFields.Profile(__typename, profileItemFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields.Profile) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The profile fields are written into the same object right after __typename.
      ProfileFragmentAdapters.UserAdapter.toJson(writer, customScalarAdapters, value.profileFields)
    }
  }
}
