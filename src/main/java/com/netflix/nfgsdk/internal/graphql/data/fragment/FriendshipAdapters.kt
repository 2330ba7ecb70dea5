/*
 * Converts friendship data between JSON and FriendshipFields objects. FriendshipAdapter reads the
 * "friendship" object, and StatusAdapter, wrapped with obj(), reads the nested object by passing
 * its "status" value to FriendshipStatusAdapter. Each read collects fields in a selectName loop
 * and then checks that the required one was found. Each write emits the same names in the same
 * nesting.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FriendshipStatusAdapter

object FriendshipAdapters {

  object StatusAdapter : Adapter<FriendshipFields.Friendship> {

    /**
     * The position of a name in this list is the index selectName returns for it, so 0 means
     * "status".
     */
    val names: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields.Friendship) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipFields.Friendship {
      var status: FriendshipStatus? = null

      // The loop ends on the first selectName result other than 0, and by then any "status" value
      // in the object has been stored.
      while (true) {
        when (reader.selectName(names)) {
          0 -> status = FriendshipStatusAdapter.fromJson(reader, adapters)

          else -> break
        }
      }

      // missingField does not return, so a null status never reaches the constructor below.
      if (status == null) {
        missingField(reader, "status")
      }

      return FriendshipFields.Friendship(
          status
      )
    }

    /**
     * This writes only the name and value and no object delimiters; the obj() wrapper in
     * FriendshipAdapter supplies them.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields.Friendship) {
      writer.name("status")
      FriendshipStatusAdapter.toJson(writer, adapters, value.status)
    }
  }

  object FriendshipAdapter : Adapter<FriendshipFields> {

    val names: List<String> = listOf("friendship")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipFields {
      var friendship: FriendshipFields.Friendship? = null

      while (true) {
        when (reader.selectName(names)) {
          // obj() wraps StatusAdapter so that the nested JSON object is opened before
          // StatusAdapter.read runs and closed after it.
          0 -> friendship = StatusAdapter.obj().fromJson(reader, adapters)

          else -> break
        }
      }

      if (friendship == null) {
        missingField(reader, "friendship")
      }

      return FriendshipFields(
          friendship
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields) {
      writer.name("friendship")
      StatusAdapter.obj().toJson(writer, adapters, value.friendship)
    }
  }
}
