/*
 * Converts the reportPlayer result of NgpFriendshipReportPlayerMutation between JSON and its
 * model. ReportPlayerAdapter requires the reportPlayer object and hands it, buffered, to
 * ReportPlayer, which reads __typename, rewinds and makes a second pass for isSuccess. The
 * OnGameModerationResponse wrapper is built whatever the typename, and toJson writes __typename
 * and isSuccess side by side in one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation

/**
 * Reads the response of the reportPlayer alias of submitGameModerationRequest.
 */
object NgpFriendshipReportPlayerResponseAdapter {
  object ReportPlayerAdapter : Adapter<NgpFriendshipReportPlayerMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("reportPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpFriendshipReportPlayerMutation.Data {
      var _reportPlayer: NgpFriendshipReportPlayerMutation.ReportPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, which the rewind in ReportPlayer.fromJson needs.
          0 -> _reportPlayer = ReportPlayer.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing reportPlayer key leaves _reportPlayer null, and missingField throws.
      return NgpFriendshipReportPlayerMutation.Data(
        reportPlayer = _reportPlayer ?: missingField(reader, "reportPlayer"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpFriendshipReportPlayerMutation.Data) {
      writer.name("reportPlayer")
      ReportPlayer.obj(true).toJson(writer, customScalarAdapters, value.reportPlayer)
    }
  }

  /**
   * The GameModerationResponse fragment is read from the same object as __typename; its only field
   * is the nullable isSuccess.
   */
  object ReportPlayer : Adapter<NgpFriendshipReportPlayerMutation.ReportPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpFriendshipReportPlayerMutation.ReportPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException if no __typename key was found.
      check(__typename != null) { "__typename was not found" }
      // The first loop read to the end of the buffered object, so the second pass must start again
      // from its first key.
      reader.rewind()
      var isSuccess: Boolean? = null
      // This second pass matches only isSuccess, so selectName skips __typename and every other
      // key, and no type test guards it; an object that holds only __typename gives
      // OnGameModerationResponse(null).
      while (true) {
        when (reader.selectName(listOf("isSuccess"))) {
          0 -> isSuccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipReportPlayerMutation.ReportPlayer(
        __typename = __typename,
        onGameModerationResponse = NgpFriendshipReportPlayerMutation.OnGameModerationResponse(isSuccess),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpFriendshipReportPlayerMutation.ReportPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isSuccess")
      // isSuccess is always written, as JSON null when it is absent, because
      // onGameModerationResponse is read here without a null check.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onGameModerationResponse.isSuccess)
    }
  }
}
