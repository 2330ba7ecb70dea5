/*
 * Data reads the user list and sends each element to NgpPublicUser, which picks among
 * OnNGPPublicUser, OnNGPPublicUserNotFoundError and OnNGPPublicUserLookupError by __typename.
 * Those adapters pass nested objects on to PublicIdentity and Handle, or to LocalizedDescription
 * and LocalizedDescription1. Only the user elements are read with obj(true), because only
 * NgpPublicUser calls rewind(); the nested adapters read straight through in one pass. Required
 * fields throw through missingField when absent, while nullable ones become null. toJson runs the
 * same chain in the other direction.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

/**
 * Response adapters of NgpPublicUsersQuery. Each user result is read by __typename; the on* field
 * of the matching type is read from the same, buffered object again.
 */
object NgpPublicUsersQuery_ResponseAdapter {
  object Data : Adapter<NgpPublicUsersQuery.Data> {
    /**
     * selectName returns the index in this list, so index 0 in the when below means
     * ngpPublicUsers.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpPublicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.Data {
      // Stays null when the key is absent; no missingField check follows, so a response without
      // ngpPublicUsers still builds Data with a null list.
      var ngpPublicUsers: List<NgpPublicUsersQuery.NgpPublicUser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null. obj(true) buffers every user object so
          // NgpPublicUser.fromJson can rewind it; the rereads of the type-specific fields depend
          // on that buffered copy.
          0 -> ngpPublicUsers = NgpPublicUser.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Data(ngpPublicUsers = ngpPublicUsers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpPublicUsersQuery.Data) {
      writer.name("ngpPublicUsers")
      // The same buffered, nullable chain as fromJson, so a written list has the shape fromJson
      // reads back.
      NgpPublicUser.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.ngpPublicUsers)
    }
  }

  object NgpPublicUser : Adapter<NgpPublicUsersQuery.NgpPublicUser> {
    /**
     * Only __typename is selected on the first pass; the other keys are left for the fragment
     * adapters after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.NgpPublicUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException from check, not the missingField error
      // used elsewhere; after this check __typename is treated as non-null for the calls below.
      check(__typename != null) {
        "__typename was not found"
      }

      var onNGPPublicUser: NgpPublicUsersQuery.OnNGPPublicUser? = null
      // Each test asks whether __typename names the given type. The three names differ, so a
      // concrete __typename fills at most one field: "NGPPublicUserLookupError" sets only
      // onNGPPublicUserLookupError, and an unlisted name such as "Other" leaves all three null but
      // still returns a user.
      if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already consumed the object's keys, so rewind must come before the
        // fragment adapter reads from the start.
        reader.rewind()
        onNGPPublicUser = OnNGPPublicUser.fromJson(reader, customScalarAdapters)
      }

      var onNGPPublicUserNotFoundError: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError? = null
      if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Same rewind-then-read step as above, for the not-found error type.
        reader.rewind()
        onNGPPublicUserNotFoundError = OnNGPPublicUserNotFoundError.fromJson(reader,
            customScalarAdapters)
      }

      var onNGPPublicUserLookupError: NgpPublicUsersQuery.OnNGPPublicUserLookupError? = null
      if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Same rewind-then-read step again, for the lookup error type.
        reader.rewind()
        onNGPPublicUserLookupError = OnNGPPublicUserLookupError.fromJson(reader,
            customScalarAdapters)
      }

      // __typename is kept as read, so a caller can still see an unlisted type even when all three
      // fragment fields are null.
      return NgpPublicUsersQuery.NgpPublicUser(
        __typename = __typename,
        onNGPPublicUser = onNGPPublicUser,
        onNGPPublicUserNotFoundError = onNGPPublicUserNotFoundError,
        onNGPPublicUserLookupError = onNGPPublicUserLookupError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpPublicUsersQuery.NgpPublicUser) {
      // __typename comes first, then the keys of every non-null fragment go into the same object
      // with no nested object between them, the flat shape fromJson expects; a user with no
      // fragment set writes only __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPPublicUser?.let { OnNGPPublicUser.toJson(writer, customScalarAdapters, it) }
      value.onNGPPublicUserNotFoundError?.let {
        OnNGPPublicUserNotFoundError.toJson(writer, customScalarAdapters, it)
      }
      value.onNGPPublicUserLookupError?.let {
        OnNGPPublicUserLookupError.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object OnNGPPublicUser : Adapter<NgpPublicUsersQuery.OnNGPPublicUser> {
    /**
     * The order sets the when indexes: 0 is id, 1 is publicIdentity.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.OnNGPPublicUser {
      var id: String? = null
      var publicIdentity: NgpPublicUsersQuery.PublicIdentity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // publicIdentity may be absent or null, and either gives null, while a missing id throws
          // below.
          1 -> publicIdentity = PublicIdentity.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"__typename":"NGPPublicUser","id":"u1"} this gives id u1 with a null publicIdentity.
      return NgpPublicUsersQuery.OnNGPPublicUser(
        id = id ?: missingField(reader, "id"),
        publicIdentity = publicIdentity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpPublicUsersQuery.OnNGPPublicUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      // A null publicIdentity is written as JSON null, so the key is always present in the output.
      PublicIdentity.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    }
  }

  object PublicIdentity : Adapter<NgpPublicUsersQuery.PublicIdentity> {
    /**
     * Unlike NgpPublicUser, __typename here is an ordinary field read in one pass next to handle,
     * with no fragment choice and no rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.PublicIdentity {
      var __typename: String? = null
      var handle: NgpPublicUsersQuery.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // handle is nullable, so an absent key and an explicit null both give null; only a
          // missing __typename throws below.
          1 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.PublicIdentity(
        __typename = __typename ?: missingField(reader, "__typename"),
        handle = handle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpPublicUsersQuery.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object Handle : Adapter<NgpPublicUsersQuery.Handle> {
    val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // fullHandle is nullable: an absent key and an explicit null both give null, so a Handle
          // is always built.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Handle(fullHandle = fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpPublicUsersQuery.Handle) {
      writer.name("fullHandle")
      // A null fullHandle is still written, as JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  object OnNGPPublicUserNotFoundError : Adapter<NgpPublicUsersQuery.OnNGPPublicUserNotFoundError> {
    /**
     * __typename is read again here from the rewound object, next to userId and
     * localizedDescription.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.OnNGPPublicUserNotFoundError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LocalizedDescription.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and userId are required and throw through missingField; localizedDescription is
      // optional. For {"__typename":"NGPPublicUserNotFoundError","userId":"u7"} this gives userId
      // u7 with a null description.
      return NgpPublicUsersQuery.OnNGPPublicUserNotFoundError(
        __typename = __typename ?: missingField(reader, "__typename"),
        userId = userId ?: missingField(reader, "userId"),
        localizedDescription = localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError) {
      // __typename is written again here; NgpPublicUser.toJson has already written it before
      // calling this adapter.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }

  object LocalizedDescription : Adapter<NgpPublicUsersQuery.LocalizedDescription> {
    /**
     * Reads a {"value": ...} object; value may be missing or null, and both give null.
     */
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.LocalizedDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LocalizedDescription(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpPublicUsersQuery.LocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object OnNGPPublicUserLookupError : Adapter<NgpPublicUsersQuery.OnNGPPublicUserLookupError> {
    /**
     * Same keys and rules as OnNGPPublicUserNotFoundError, but localizedDescription goes into
     * LocalizedDescription1.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.OnNGPPublicUserLookupError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LocalizedDescription1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LocalizedDescription1.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in the not-found case, a missing __typename or userId throws, while a missing
      // localizedDescription gives null.
      return NgpPublicUsersQuery.OnNGPPublicUserLookupError(
        __typename = __typename ?: missingField(reader, "__typename"),
        userId = userId ?: missingField(reader, "userId"),
        localizedDescription = localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpPublicUsersQuery.OnNGPPublicUserLookupError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      LocalizedDescription1.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }

  object LocalizedDescription1 : Adapter<NgpPublicUsersQuery.LocalizedDescription1> {
    /**
     * Same shape as LocalizedDescription, kept as a separate adapter for the LocalizedDescription1
     * type of the lookup error.
     */
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPublicUsersQuery.LocalizedDescription1 {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LocalizedDescription1(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpPublicUsersQuery.LocalizedDescription1) {
      // value is written even when null, as JSON null.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
