package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.EventType
import com.netflix.nfgsdk.internal.graphql.data.type.StatusValue

object FriendshipAdapters {

  /**
   * Handles the fields of one object; the caller opens and closes its braces.
   */
  object StatusAdapter : Adapter<Friendship.Status> {

    val names: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Friendship.Status) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): Friendship.Status {
      var status: StatusValue? = null

      while (true) {
        // Any index other than 0 from selectName ends reading.
        when (reader.selectName(names)) {
          0 -> status = EventType.StatusValueAdapter.read(reader, adapters)

          else -> break
        }
      }

      // missingField throws, so an absent status fails the whole read and status is non-null
      // below.
      if (status == null) {
        missingField(reader, "status")
      }

      return Friendship.Status(
          status
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Friendship.Status) {
      writer.name("status")
      EventType.StatusValueAdapter.write(writer, adapters, value.status)
    }
  }

  object FriendshipAdapter : Adapter<Friendship> {

    val names: List<String> = listOf("friendship")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Friendship) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): Friendship {
      var friendship: Friendship.Status? = null

      while (true) {
        when (reader.selectName(names)) {
          // obj() enters and leaves the nested friendship object around StatusAdapter's fields.
          0 -> friendship = StatusAdapter.obj().fromJson(reader, adapters)

          else -> break
        }
      }

      if (friendship == null) {
        missingField(reader, "friendship")
      }

      return Friendship(
          friendship
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Friendship) {
      writer.name("friendship")
      // The same wrapper writes the braces around the status field.
      StatusAdapter.obj().toJson(writer, adapters, value.friendship)
    }
  }
}
