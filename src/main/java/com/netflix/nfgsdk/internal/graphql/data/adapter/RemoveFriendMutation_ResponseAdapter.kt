/*
 * Converts the JSON result of the remove-friend mutation to and from its data classes. The single
 * result field's __typename decides which of three optional parts gets filled: a success with a
 * playerId, a not-found error or a general removal error, each error carrying a nullable
 * description. RemoveFriendAdapter reads that field through a buffered obj(true) wrapper. This
 * lets RemoveFriendUnionAdapter read __typename first and then rewind to re-read the object for
 * the matching part. Writing emits __typename and then the keys of each non-null part into the
 * same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object RemoveFriendMutation_ResponseAdapter {
  /**
   * Reads the mutation's Data from an object the caller has already opened. The result field is
   * required, so its absence throws via missingField.
   */
  object RemoveFriendAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.Data {
      var _ngpFriendship_removeFriend: com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.NgpFriendship_removeFriend? = null
      while(true) {
        when(reader.selectName(names)) {
          // Buffering with obj(true) is needed because RemoveFriendUnionAdapter calls rewind on
          // this object after reading __typename.
          0 -> _ngpFriendship_removeFriend = RemoveFriendUnionAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.Data(
        ngpFriendship_removeFriend = _ngpFriendship_removeFriend ?: missingField(reader, "ngpFriendship_removeFriend")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.Data) {
      writer.name("ngpFriendship_removeFriend")
      RemoveFriendUnionAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_removeFriend)
    }

    val names: List<String> = listOf(
      "ngpFriendship_removeFriend",
    )
  }

  /**
   * Each possibleTypes check names a different single type, so a given __typename fills at most
   * one of the three parts. An unlisted __typename fills none and still returns a value with all
   * three parts null.
   */
  object RemoveFriendUnionAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.NgpFriendship_removeFriend> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.NgpFriendship_removeFriend {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws here through error with a fixed message, not through
      // missingField as the other required fields do.
      val __typename_ = __typename ?: error("__typename was not found")
      // Each matching type re-reads the same object from the start
      var _content: com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess? = null
      // For example, __typename NGPFriendship_RemoveFriendSuccess passes only this check. The
      // object is then rewound once and playerId is read, while _content2 and _content3 stay null.
      if (possibleTypes("NGPFriendship_RemoveFriendSuccess").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _content = RemoveFriendSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var _content2: com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError? = null
      if (possibleTypes("NGPFriendship_FriendshipNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _content2 = FriendshipNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var _content3: com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendError? = null
      if (possibleTypes("NGPFriendship_RemoveFriendError").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _content3 = RemoveFriendErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.NgpFriendship_removeFriend(
        __typename = __typename_,
        onNGPFriendship_RemoveFriendSuccess = _content,
        onNGPFriendship_FriendshipNotFoundError = _content2,
        onNGPFriendship_RemoveFriendError = _content3
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.NgpFriendship_removeFriend) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null part writes its keys straight into the current object after __typename, with
      // no wrapping object, matching the flat reading in fromJson.
      if  (value.onNGPFriendship_RemoveFriendSuccess != null) {
        RemoveFriendSuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPFriendship_RemoveFriendSuccess)
      }
      if  (value.onNGPFriendship_FriendshipNotFoundError != null) {
        FriendshipNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPFriendship_FriendshipNotFoundError)
      }
      if  (value.onNGPFriendship_RemoveFriendError != null) {
        RemoveFriendErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPFriendship_RemoveFriendError)
      }
    }

    val names: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Reads the not-found error part. description is optional, so an absent key or a JSON null
   * leaves it null and never throws.
   */
  object FriendshipNotFoundErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError {
      var description: String? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError(
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    val names: List<String> = listOf(
      "description",
    )
  }

  /**
   * Same shape as FriendshipNotFoundErrorAdapter, but it produces the general removal error part.
   */
  object RemoveFriendErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendError {
      var description: String? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendError(
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    val names: List<String> = listOf(
      "description",
    )
  }

  /**
   * Reads the success part. playerId is nullable, so a success without it still parses, with
   * playerId set to null.
   */
  object RemoveFriendSuccessAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess {
      var playerId: String? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> playerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess(
        playerId = playerId
      )
    }

    /**
     * Always writes the playerId key, and emits JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess) {
      writer.name("playerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }

    val names: List<String> = listOf(
      "playerId",
    )
  }
}
