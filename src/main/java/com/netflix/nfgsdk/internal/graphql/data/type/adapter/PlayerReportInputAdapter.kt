/*
 * Serializes SubmitGameModerationInput into request JSON. Six string fields and two boolean flags
 * are each written only when Present, through StringAdapter.present() or BooleanAdapter.present().
 * fromJson throws because the type is write-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput

object PlayerReportInputAdapter : Adapter<SubmitGameModerationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitGameModerationInput {
      error("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitGameModerationInput
    ) {
      // All eight fields follow one rule: Absent omits the key. For
      // example, gameId = Present("g1") with everything else Absent yields only "gameId": "g1".
      if (value.gameId is Optional.Present) {
        writer.name("gameId")
        // Unlike the nested-object fields in the other adapters, these strings have no nullable()
        // wrapper, so present() hands StringAdapter the unwrapped value directly.
        StringAdapter.present().toJson(writer, customScalarAdapters,
            value.gameId)
      }
      // playerProfileId and playerUCID are independent keys; setting one does not cause the other
      // to be written.
      if (value.playerProfileId is Optional.Present) {
        writer.name("playerProfileId")
        StringAdapter.present().toJson(writer, customScalarAdapters,
            value.playerProfileId)
      }
      if (value.playerUCID is Optional.Present) {
        writer.name("playerUCID")
        StringAdapter.present().toJson(writer, customScalarAdapters,
            value.playerUCID)
      }
      if (value.gameHandle is Optional.Present) {
        writer.name("gameHandle")
        StringAdapter.present().toJson(writer, customScalarAdapters,
            value.gameHandle)
      }
      if (value.gameName is Optional.Present) {
        writer.name("gameName")
        StringAdapter.present().toJson(writer, customScalarAdapters,
            value.gameName)
      }
      // reason is passed through unchanged, with no length or emptiness check here, so an empty
      // string is sent as "".
      if (value.reason is Optional.Present) {
        writer.name("reason")
        StringAdapter.present().toJson(writer, customScalarAdapters,
            value.reason)
      }
      // The two flags use BooleanAdapter. Keys appear in statement order, strings first
      // and then booleans.
      if (value.isInappropriateBehavior is Optional.Present) {
        // A flag set to Present(false) is still written as false, which differs from leaving it
        // Absent and omitting the key.
        writer.name("isInappropriateBehavior")
        BooleanAdapter.present().toJson(writer, customScalarAdapters,
            value.isInappropriateBehavior)
      }
      if (value.isInappropriateGameHandle is Optional.Present) {
        writer.name("isInappropriateGameHandle")
        BooleanAdapter.present().toJson(writer, customScalarAdapters,
            value.isInappropriateGameHandle)
      }
    }
}
