/*
 * Parses and writes the playerFields fragment as nested objects. PlayerFieldsAdapter reads the
 * top-level id, passes publicIdentity to a chain of adapters that ends at fullHandle, and passes
 * profileIcon to a polymorphic adapter. ProfileIconAdapter reads __typename first, rewinds the
 * object, and lets the adapter of the matching type read it again, so the profileIcon object must
 * arrive through obj(true). In toJson each adapter writes its names and values in a fixed order,
 * and the wrapping obj() adds the braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * Adapters for the playerFields fragment on NGPPlayer: id publicIdentity { handle { fullHandle } }
 * profileIcon { __typename ... on NGPPlayer_ProfileIcon { url } ... on
 * NGPPlayer_ProfileIconUnavailableError { message } }.
 */
object PlayerFieldsAdapters {
  object PlayerFieldsAdapter : Adapter<PlayerFields> {
    val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity", "profileIcon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields {
      var id: String? = null
      var publicIdentity: PlayerFields.PublicIdentity? = null
      var profileIcon: PlayerFields.ProfileIcon? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers this object because ProfileIconAdapter rewinds it to read it again.
          // A plain obj() here would leave nothing to rewind to.
          2 -> profileIcon = ProfileIconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required. publicIdentity and profileIcon stay null when their keys are absent
      // or null.
      return PlayerFields(
        id = id ?: missingField(reader, "id"),
        publicIdentity = publicIdentity,
        profileIcon = profileIcon
      )
    }

    /**
     * Writes all three keys on every call, with JSON null for a missing publicIdentity or
     * profileIcon.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
      writer.name("profileIcon")
      ProfileIconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profileIcon)
    }
  }

  object PublicIdentityAdapter : Adapter<PlayerFields.PublicIdentity> {
    val RESPONSE_NAMES: List<String> = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields.PublicIdentity {
      var handle: PlayerFields.Handle? = null
      // A repeated handle key keeps the last one. A missing key leaves handle null rather than
      // failing.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
      }
      return PlayerFields.PublicIdentity(
        handle = handle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields.PublicIdentity) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<PlayerFields.Handle> {
    val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields.Handle {
      var fullHandle: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // fullHandle may be absent or null, and neither case throws.
        fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return PlayerFields.Handle(
        fullHandle = fullHandle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  object ProfileIconAdapter : Adapter<PlayerFields.ProfileIcon> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields.ProfileIcon {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Unlike the other required fields, a missing __typename fails here through check, with an
      // IllegalStateException instead of missingField, and before any branch is read.
      check(typename != null) { "__typename was not found" }
      var onProfileIcon: PlayerFields.OnProfileIcon? = null
      // evaluate is true only when typename is NGPPlayer_ProfileIcon, with the false variables and
      // deferred fragment identifiers taken from customScalarAdapters. A typename matching neither
      // branch leaves both branch fields null.
      if (possibleTypes("NGPPlayer_ProfileIcon").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinds to the object's start so the branch adapter sees every key again. That adapter
        // skips __typename because the name is not in its list.
        reader.rewind()
        onProfileIcon = OnProfileIconAdapter.fromJson(reader, customScalarAdapters)
      }
      var onProfileIconUnavailableError: PlayerFields.OnProfileIconUnavailableError? = null
      if (possibleTypes("NGPPlayer_ProfileIconUnavailableError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinds again even if the first branch has already read the object, so each matching
        // branch starts from the beginning.
        reader.rewind()
        onProfileIconUnavailableError = OnProfileIconUnavailableErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return PlayerFields.ProfileIcon(
        typename = typename,
        onProfileIcon = onProfileIcon,
        onProfileIconUnavailableError = onProfileIconUnavailableError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields.ProfileIcon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The branch fields are written straight after __typename in the same object. When both
      // branches are null, only __typename is written.
      value.onProfileIcon?.let { OnProfileIconAdapter.toJson(writer, customScalarAdapters, it) }
      value.onProfileIconUnavailableError?.let { OnProfileIconUnavailableErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnProfileIconAdapter : Adapter<PlayerFields.OnProfileIcon> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields.OnProfileIcon {
      var url: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        url = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      return PlayerFields.OnProfileIcon(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields.OnProfileIcon) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object OnProfileIconUnavailableErrorAdapter : Adapter<PlayerFields.OnProfileIconUnavailableError> {
    /**
     * The JSON name message maps to the errorText property, and missingField reports it under
     * message.
     */
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields.OnProfileIconUnavailableError {
      var errorText: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        errorText = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      return PlayerFields.OnProfileIconUnavailableError(
        errorText = errorText ?: missingField(reader, "message")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields.OnProfileIconUnavailableError) {
      // Written back under the JSON name message, matching what fromJson reads.
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.errorText)
    }
  }
}
