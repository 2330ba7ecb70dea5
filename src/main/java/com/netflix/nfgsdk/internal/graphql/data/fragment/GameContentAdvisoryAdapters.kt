/*
 * Converts the GameContentAdvisory fragment between JSON and its data classes, in both directions.
 * GameContentAdvisoryAdapter reads the single contentAdvisory key and hands its object to
 * ContentAdvisoryAdapter, which in turn hands each element of reasons to ReasonAdapter. The obj()
 * wrapper opens and closes each nested object, so the adapters themselves only read or write field
 * names. No field is required at any level, so absent keys become null rather than errors, and no
 * adapter here rewinds the reader.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapters for the GameContentAdvisory fragment: contentAdvisory { certificationValue
 * certificationRatingId boardId boardName i18nRating maturityLevel reasons { iconId text }
 * maturityDescription shortDescription }.
 */
object GameContentAdvisoryAdapters {
  object GameContentAdvisoryAdapter : Adapter<GameContentAdvisory> {
    val RESPONSE_NAMES: List<String> = listOf("contentAdvisory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory {
      var contentAdvisory: GameContentAdvisory.ContentAdvisory? = null
      // Plain obj() is enough because ContentAdvisoryAdapter reads its fields once without
      // rewinding. A repeated contentAdvisory key overwrites the earlier value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        contentAdvisory = ContentAdvisoryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
      }
      // contentAdvisory stays null both when the key is absent and when its value is JSON null.
      return GameContentAdvisory(contentAdvisory = contentAdvisory)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory) {
      writer.name("contentAdvisory")
      ContentAdvisoryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contentAdvisory)
    }
  }

  object ContentAdvisoryAdapter : Adapter<GameContentAdvisory.ContentAdvisory> {
    /**
     * Each name's position is the index matched in fromJson, so this order must stay in step with
     * branches 0 to 8.
     */
    val RESPONSE_NAMES: List<String> = listOf("certificationValue", "certificationRatingId", "boardId", "boardName",
        "i18nRating", "maturityLevel", "reasons", "maturityDescription", "shortDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory.ContentAdvisory {
      var certificationValue: String? = null
      var certificationRatingId: Int? = null
      var boardId: Int? = null
      var boardName: String? = null
      var i18nRating: String? = null
      var maturityLevel: Int? = null
      var reasons: List<GameContentAdvisory.Reason>? = null
      var maturityDescription: String? = null
      var shortDescription: String? = null
      // Any selectName result outside 0..8 ends the loop, and a repeated key overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> certificationValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> certificationRatingId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> boardId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> i18nRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> maturityLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null as a whole, but its entries go through a non-nullable object
          // adapter, so each entry must be an object.
          6 -> reasons = ReasonAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> maturityDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // These arguments are positional, so they must follow the constructor's parameter order.
      // Several neighbours share a type, such as certificationRatingId and boardId, so a swap
      // would still compile.
      return GameContentAdvisory.ContentAdvisory(certificationValue, certificationRatingId, boardId, boardName,
          i18nRating, maturityLevel, reasons, maturityDescription, shortDescription)
    }

    /**
     * All nine names are written even when a value is null, so the output always carries the full
     * set of keys. The braces come from the caller's obj wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory.ContentAdvisory) {
      writer.name("certificationValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.certificationValue)
      writer.name("certificationRatingId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.certificationRatingId)
      writer.name("boardId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.boardId)
      writer.name("boardName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
      writer.name("i18nRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nRating)
      writer.name("maturityLevel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maturityLevel)
      writer.name("reasons")
      ReasonAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.reasons)
      writer.name("maturityDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maturityDescription)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    }
  }

  object ReasonAdapter : Adapter<GameContentAdvisory.Reason> {
    val RESPONSE_NAMES: List<String> = listOf("iconId", "text")

    /**
     * iconId and text are both optional, and a reason with neither key still yields a Reason with
     * two nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory.Reason {
      var iconId: Int? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iconId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameContentAdvisory.Reason(iconId = iconId, text = text)
    }

    /**
     * Both names are always written, as JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory.Reason) {
      writer.name("iconId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.iconId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
