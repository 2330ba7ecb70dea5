/*
 * Converts PublicUser data between JSON and nested Kotlin objects three levels deep. ActionAdapter
 * reads the user id and publicIdentity, HandleAdapter reads that identity's __typename and handle,
 * and FullHandleAdapter reads the handle's fullHandle string. Each level passes the next nested
 * object to the adapter below it through obj().nullable(), so any level below the user may be JSON
 * null and then becomes null. Only id and __typename are checked for presence. For example,
 * {"id":"u1","publicIdentity":null} parses to PublicUser(id = "u1", publicIdentity = null).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapters for the PublicUser fragment; each nested object reads or writes one level of the
 * JSON tree.
 */
object ProfileIdentityAdapters {
  object ActionAdapter : com.apollographql.apollo.api.Adapter<PublicUser> {
    /**
     * The index selectName returns follows this list: 0 for id and 1 for publicIdentity. toJson
     * writes the keys in the same order.
     */
    val names: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): PublicUser {
      var id: kotlin.String? = null
      var publicIdentity: PublicUser.PublicIdentity? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null identity become null, while obj() consumes the braces of a
          // non-null one.
          1 -> publicIdentity = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only required field at this level; a missing publicIdentity key simply leaves it
      // null.
      if (id == null) {
        com.apollographql.apollo.api.missingField(reader, "id")
      }
      return PublicUser(
        id = id,
        publicIdentity = publicIdentity
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: PublicUser) {
      writer.name("id")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      writer.name("publicIdentity")
      // A null identity is still written under its key, as JSON null, rather than the key being
      // left out.
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    }
  }

  object HandleAdapter : com.apollographql.apollo.api.Adapter<PublicUser.PublicIdentity> {
    val names: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): PublicUser.PublicIdentity {
      var typename: kotlin.String? = null
      var handle: PublicUser.Handle? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // A null handle is accepted here the same way a null identity is accepted one level up.
          1 -> handle = FullHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required even when handle is null or absent.
      if (typename == null) {
        com.apollographql.apollo.api.missingField(reader, "__typename")
      }
      return PublicUser.PublicIdentity(
        __typename = typename,
        handle = handle
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: PublicUser.PublicIdentity) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      writer.name("handle")
      FullHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object FullHandleAdapter : com.apollographql.apollo.api.Adapter<PublicUser.Handle> {
    val names: List<String> = listOf("fullHandle")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): PublicUser.Handle {
      var fullHandle: kotlin.String? = null
      while (true) {
        when (reader.selectName(names)) {
          // The nullable string adapter accepts JSON null, and no presence check follows, so a
          // missing or null fullHandle both produce Handle(fullHandle = null).
          0 -> fullHandle = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PublicUser.Handle(
        fullHandle = fullHandle
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: PublicUser.Handle) {
      writer.name("fullHandle")
      // The key is written every time, so a Handle with a null fullHandle serializes as
      // {"fullHandle":null}.
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.fullHandle)
    }
  }
}
