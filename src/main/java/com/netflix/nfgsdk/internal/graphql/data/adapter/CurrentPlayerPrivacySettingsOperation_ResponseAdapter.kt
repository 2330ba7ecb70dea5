/*
 * Converts the JSON data of CurrentPlayerPrivacySettingsOperation into its Data, NgpCurrentPlayer,
 * PrivacySettings and Setting models and back. Data reads the top level and hands the nested
 * object to NgpCurrentPlayer, which hands on to PrivacySettings and then to each Setting. Each
 * step is wrapped in obj(), so the inner adapter works inside an already opened object. Every
 * fromJson collects fields into locals in a selectName loop and then builds its model. Every
 * toJson delegates to write, which emits the name/value pairs in fieldNames order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerPrivacySettingsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialRemoveFriendStart_ResponseAdapter

public object CurrentPlayerPrivacySettingsOperation_ResponseAdapter {
  public object Data : Adapter<CurrentPlayerPrivacySettingsOperation.Data> {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this order.
     */
    public val fieldNames: List<String> = listOf(
      "ngpCurrentPlayer",
    )

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        CurrentPlayerPrivacySettingsOperation.Data {
      // Stays null if the response omits the field or sends null; Data accepts that, unlike the
      // required fields of the nested types.
      var ngpCurrentPlayer: CurrentPlayerPrivacySettingsOperation.NgpCurrentPlayer? = null

      // Keeps reading fields until selectName returns an index with no branch, here anything other
      // than 0.
      while(true) {
        when(reader.selectName(fieldNames)) {
          // obj() opens and closes the nested JSON object around NgpCurrentPlayer.fromJson, and
          // nullable() turns a JSON null into a Kotlin null before that adapter runs.
          0 ->
              ngpCurrentPlayer = NgpCurrentPlayer.obj().nullable().fromJson(reader,
                  adapters)

          else -> break
        }
      }

      return CurrentPlayerPrivacySettingsOperation.Data(
        ngpCurrentPlayer = ngpCurrentPlayer,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: CurrentPlayerPrivacySettingsOperation.Data,
    ) {
      write(writer, adapters, value)
    }

    /**
     * Emits only the name/value pair and never opens or closes the surrounding object; that is
     * left to the caller or to obj().
     */
    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: CurrentPlayerPrivacySettingsOperation.Data,
    ) {
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj().nullable().toJson(writer, adapters,
          value.ngpCurrentPlayer)
    }
  }

  public object NgpCurrentPlayer : Adapter<CurrentPlayerPrivacySettingsOperation.NgpCurrentPlayer> {
    public val fieldNames: List<String> = listOf(
      "privacySettings",
    )

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        CurrentPlayerPrivacySettingsOperation.NgpCurrentPlayer {
      var privacySettings: CurrentPlayerPrivacySettingsOperation.PrivacySettings? = null

      while(true) {
        when(reader.selectName(fieldNames)) {
          // privacySettings is non-null in the model, so unlike ngpCurrentPlayer it has no
          // nullable() wrapper.
          0 -> privacySettings = PrivacySettings.obj().fromJson(reader, adapters)
          else -> break
        }
      }

      // missingField throws when privacySettings never appeared, so an NgpCurrentPlayer is never
      // built without it.
      return CurrentPlayerPrivacySettingsOperation.NgpCurrentPlayer(
        privacySettings = privacySettings ?: missingField(reader, "privacySettings"),
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: CurrentPlayerPrivacySettingsOperation.NgpCurrentPlayer,
    ) {
      write(writer, adapters, value)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: CurrentPlayerPrivacySettingsOperation.NgpCurrentPlayer,
    ) {
      writer.name("privacySettings")
      PrivacySettings.obj().toJson(writer, adapters, value.privacySettings)
    }
  }

  public object PrivacySettings : Adapter<CurrentPlayerPrivacySettingsOperation.PrivacySettings> {
    public val fieldNames: List<String> = listOf(
      "settings",
    )

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        CurrentPlayerPrivacySettingsOperation.PrivacySettings {
      var settings: List<CurrentPlayerPrivacySettingsOperation.Setting?>? = null

      while(true) {
        when(reader.selectName(fieldNames)) {
          // Wrappers apply from the inside out: each element may be null and the list itself may
          // be null. For example, [{...}, null] yields a two-element list whose second entry is
          // null, while a JSON null yields a null list.
          0 -> settings =
              Setting.obj().nullable().list().nullable().fromJson(reader, adapters)

          else -> break
        }
      }

      return CurrentPlayerPrivacySettingsOperation.PrivacySettings(
        settings = settings,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: CurrentPlayerPrivacySettingsOperation.PrivacySettings,
    ) {
      write(writer, adapters, value)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: CurrentPlayerPrivacySettingsOperation.PrivacySettings,
    ) {
      writer.name("settings")
      Setting.obj().nullable().list().nullable().toJson(writer, adapters, value.settings)
    }
  }

  public object Setting : Adapter<CurrentPlayerPrivacySettingsOperation.Setting> {
    public val fieldNames: List<String> = listOf(
      "id",
      "scope",
    )

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        CurrentPlayerPrivacySettingsOperation.Setting {
      // id and scope are both required; if either one is never read, missingField throws when the
      // Setting is built.
      var id: String? = null

      var scope: SocialRemoveFriendStart? = null

      while(true) {
        when(reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          // scope is decoded by the separate SocialRemoveFriendStart_ResponseAdapter instead of by
          // a nested object adapter in this file.
          1 -> scope = SocialRemoveFriendStart_ResponseAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      return CurrentPlayerPrivacySettingsOperation.Setting(
        id = id ?: missingField(reader, "id"),
        scope = scope ?: missingField(reader, "scope"),
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: CurrentPlayerPrivacySettingsOperation.Setting,
    ) {
      write(writer, adapters, value)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: CurrentPlayerPrivacySettingsOperation.Setting,
    ) {
      // Fields are written in the same order as fieldNames: id, then scope.
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
      writer.name("scope")
      SocialRemoveFriendStart_ResponseAdapter.toJson(writer, adapters, value.scope)
    }
  }
}
