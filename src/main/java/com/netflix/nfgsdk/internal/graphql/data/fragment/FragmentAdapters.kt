/*
 * Converts between Apollo JSON readers and writers and the fragment data classes for a page
 * summary, a box-shot entity treatment and an app-icon entity treatment. Each fromJson loops on
 * selectName against its key list, stores each recognized value in a local, and then builds the
 * data object, calling missingField for required keys that never appeared. Each toJson writes the
 * same keys in list order. Adapters for objects that carry inline or named fragments read
 * __typename first, then rewind and parse the same object again with the fragment's adapter, so
 * their callers wrap them in obj(true) to buffer the object. Leaf adapters hand the rest of each
 * object to adapters in MovieOrShowEntityAdapters, BasicImageAdapters, SnapshotAdapters and
 * SubGameFieldsResponseAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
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
import com.netflix.nfgsdk.internal.graphql.data.type.c.next
import com.netflix.nfgsdk.internal.graphql.data.type.dumpEvent

/**
 * JSON adapters for the page summary fragment and its tracking info.
 */
object FragmentAdapters {
    /**
     * Only id is required. A missing id key makes missingField fail the parse, while the other
     * five keys simply stay null when absent.
     */
    object PinotSectionListPageSummaryAdapter : Adapter<PinotSectionListPageSummary> {
        const val TYPE_ID = 8

        /**
         * The list position of each key is the index matched in fromJson, from 0 for expiresTime
         * to 5 for trackingInfo. Reordering this list without reordering the when branches would
         * store values in the wrong locals.
         */
        val RESPONSE_NAMES = listOf("expiresTime", "id", "version", "sessionId", "displayString", "trackingInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary {
            var expiresTime: Any? = null
            var id: String? = null
            var version: String? = null
            var sessionId: String? = null
            var displayString: String? = null
            var trackingInfo: PinotSectionListPageSummary.TrackingInfo? = null
            // The loop ends as soon as selectName returns a value outside 0..5. If a key appears
            // twice, the later value wins, because each branch just reassigns its local.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // expiresTime goes through NullableAnyAdapter, so it is kept as an untyped
                    // value with no conversion, and a JSON null stays null.
                    0 -> expiresTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the nested object, because TrackingInfoAdapter rewinds the
                    // reader to read its inline fragment. nullable() turns a JSON null into a null
                    // trackingInfo.
                    5 -> trackingInfo = TrackingInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // missingField throws, so a summary is never built without an id.
            return PinotSectionListPageSummary(
                expiresTime = expiresTime,
                id = id ?: missingField(reader, "id"),
                version = version,
                sessionId = sessionId,
                displayString = displayString,
                trackingInfo = trackingInfo
            )
        }

        /**
         * Writes all six keys in RESPONSE_NAMES order, with absent values as JSON null. It writes
         * no beginObject or endObject, so the caller has to open and close the enclosing object,
         * as the obj() wrapper on the trackingInfo line does for the nested value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary) {
            writer.name("expiresTime")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("version")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
            writer.name("sessionId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
            writer.name("displayString")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
            writer.name("trackingInfo")
            TrackingInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
        }
    }

    object TrackingInfoAdapter : Adapter<PinotSectionListPageSummary.TrackingInfo> {
        const val TYPE_ID = 8

        val RESPONSE_NAMES = listOf("__typename", "requestId")

        /**
         * Reads __typename and requestId. When the typename matches, it then rewinds and reads the
         * same object a second time for the inline fragment's fields.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.TrackingInfo {
            var typename: String? = null
            var requestId: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Unlike requestId, a missing __typename fails through error(), which throws
            // IllegalStateException with this message instead of going through missingField.
            val __typename = typename ?: error("__typename was not found")

            // evaluate checks __typename against the listed possible type and also receives the
            // false variables and deferred fragment identifiers held by customScalarAdapters. For
            // example, "PinotGamesSdkPageTrackingInfo" produces a fragment, and any other typename
            // leaves it null.
            val onPinotGamesSdkPageTrackingInfo: PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo? = if (possibleTypes("PinotGamesSdkPageTrackingInfo").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // rewind returns to the start of the current object, so the fragment adapter can
                // pick up gameId and gameUnifiedEntityId, which the loop above did not store. This
                // needs the buffered reader that obj(true) supplies in
                // PinotSectionListPageSummaryAdapter.
                reader.rewind()
                OnPinotGamesSdkPageTrackingInfoAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // requestId is checked only after the fragment has been read. A missing requestId
            // still fails the whole parse through missingField.
            return PinotSectionListPageSummary.TrackingInfo(
                typename = __typename,
                requestId = requestId ?: missingField(reader, "requestId"),
                onPinotGamesSdkPageTrackingInfo = onPinotGamesSdkPageTrackingInfo
            )
        }

        /**
         * The fragment's keys are written into the same JSON object right after requestId, so the
         * output stays flat, like the input that fromJson rewinds over. A null fragment adds no
         * keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary.TrackingInfo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            writer.name("requestId")
            StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
            if (value.onPinotGamesSdkPageTrackingInfo != null) {
                OnPinotGamesSdkPageTrackingInfoAdapter.toJson(writer, customScalarAdapters, value.onPinotGamesSdkPageTrackingInfo)
            }
        }
    }

    /**
     * Both fields are optional. For example,
     * {"__typename":"PinotGamesSdkPageTrackingInfo","requestId":"r"} gives an
     * OnPinotGamesSdkPageTrackingInfo with gameId and gameUnifiedEntityId both null.
     */
    object OnPinotGamesSdkPageTrackingInfoAdapter : Adapter<PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo> {
        const val TYPE_ID = 8

        val RESPONSE_NAMES = listOf("gameId", "gameUnifiedEntityId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo {
            var gameId: String? = null
            var gameUnifiedEntityId: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo(
                gameId = gameId,
                gameUnifiedEntityId = gameUnifiedEntityId
            )
        }

        /**
         * Both keys are always written, with null values written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo) {
            writer.name("gameId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)

            writer.name("gameUnifiedEntityId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
        }
    }
}

/**
 * Holds the adapters for PinotBoxShotEntityTreatment. UnifiedAdapter delegates its two keys to
 * sibling adapters, and the two leaf adapters rewind to pass the rest of each object to a
 * named-fragment adapter.
 */
object UnifiedResponseAdapter {
  /**
   * A helper object to help Apollo Client parse [PinotBoxShotEntityTreatment] instances as Json compliant maps.
   */
  object UnifiedAdapter : Adapter<PinotBoxShotEntityTreatment> {
    /**
     * The list of all response names for [PinotBoxShotEntityTreatment].
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "unifiedEntity",
        "contextualArtwork"
    )

    const val VERSION: Int = 8

    /**
     * Both keys are optional, so an empty object yields a PinotBoxShotEntityTreatment with
     * unifiedEntity and contextualArtwork null. A JSON null for either key gives the same result
     * through nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotBoxShotEntityTreatment {
      var unifiedEntity: PinotBoxShotEntityTreatment.UnifiedEntity? = null
      var contextualArtwork: PinotBoxShotEntityTreatment.ContextualArtwork? = null
      UNIFIED_ENTITY@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // EntityAdapter rewinds, so its object is buffered with obj(true).
          // VerticalArtworkAdapter never rewinds and gets a plain obj() on the next branch.
          0 -> unifiedEntity = EntityAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> contextualArtwork = VerticalArtworkAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@UNIFIED_ENTITY
        }
      }
      return PinotBoxShotEntityTreatment(
        unifiedEntity = unifiedEntity,
        contextualArtwork = contextualArtwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment
    ) {
      // Each nested value goes through the same wrapper as in fromJson, so each is written as its
      // own JSON object, or as null.
      writer.name("unifiedEntity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("contextualArtwork")
      VerticalArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.contextualArtwork)
    }
  }

  /**
   * A helper object to help Apollo Client parse [PinotBoxShotEntityTreatment.ContextualArtwork] instances as Json compliant maps.
   */
  object VerticalArtworkAdapter : Adapter<PinotBoxShotEntityTreatment.ContextualArtwork> {
    /**
     * The list of all response names for [PinotBoxShotEntityTreatment.ContextualArtwork].
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "verticalArtwork"
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotBoxShotEntityTreatment.ContextualArtwork {
      // verticalArtwork stays null when the key is missing.
      var verticalArtwork: PinotBoxShotEntityTreatment.VerticalArtwork? = null
      VERTICAL_ARTWORK@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ArtworkAdapter rewinds to reread the object for the BasicImage fragment, so obj(true)
          // must buffer it here.
          0 -> verticalArtwork = ArtworkAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@VERTICAL_ARTWORK
        }
      }
      return PinotBoxShotEntityTreatment.ContextualArtwork(
        verticalArtwork = verticalArtwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment.ContextualArtwork
    ) {
      // The wrapper here matches the one in fromJson, so a value that is written can be read back
      // through the same path.
      writer.name("verticalArtwork")
      ArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.verticalArtwork)
    }
  }

  /**
   * A helper object to help Apollo Client parse [PinotBoxShotEntityTreatment.UnifiedEntity] instances as Json compliant maps.
   */
  object EntityAdapter : Adapter<PinotBoxShotEntityTreatment.UnifiedEntity> {
    /**
     * The list of all response names for [PinotBoxShotEntityTreatment.UnifiedEntity].
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    const val VERSION: Int = 8

    /**
     * Reads __typename, then rewinds and passes the whole object to MovieOrShowEntityAdapter, so
     * the result holds the typename plus the named fragment parsed from the same JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotBoxShotEntityTreatment.UnifiedEntity {
      var __typename: String? = null
      ENTITY@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@ENTITY
        }
      }
      // rewind needs the buffered reader that UnifiedAdapter supplies through obj(true).
      reader.rewind()
      val unifiedEntityFragment = MovieOrShowEntityAdapters.MovieOrShowEntityAdapter
          .fromJson(reader, customScalarAdapters)
      // This check runs after the fragment parse, so a failure inside MovieOrShowEntityAdapter
      // surfaces before a missing-__typename error. Because missingField throws, __typename can be
      // passed below as non-null.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return PinotBoxShotEntityTreatment.UnifiedEntity(
        __typename = __typename,
        movieOrShowEntity = unifiedEntityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment.UnifiedEntity
    ) {
      // The fragment's fields follow __typename in the same object, matching how fromJson reads
      // them back after the rewind.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.toJson(writer,
          customScalarAdapters, value.movieOrShowEntity)
    }
  }

  /**
   * A helper object to help Apollo Client parse [PinotBoxShotEntityTreatment.VerticalArtwork] instances as Json compliant maps.
   */
  object ArtworkAdapter : Adapter<PinotBoxShotEntityTreatment.VerticalArtwork> {
    /**
     * The list of all response names for [PinotBoxShotEntityTreatment.VerticalArtwork].
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    const val VERSION: Int = 8

    /**
     * Follows the same pattern as EntityAdapter, but the fragment parsed from the rewound object
     * is a BasicImage rather than a MovieOrShowEntity.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotBoxShotEntityTreatment.VerticalArtwork {
      var __typename: String? = null
      ARTWORK@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@ARTWORK
        }
      }
      // rewind only works because VerticalArtworkAdapter reads this object through obj(true).
      reader.rewind()
      val artworkFragment = BasicImageAdapters.BasicImageAdapter
          .fromJson(reader, customScalarAdapters)
      // missingField throws, so __typename is non-null when the VerticalArtwork is built.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return PinotBoxShotEntityTreatment.VerticalArtwork(
        __typename = __typename,
        basicImage = artworkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment.VerticalArtwork
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The BasicImage fields are written flat into the same object as __typename.
      BasicImageAdapters.BasicImageAdapter.toJson(writer, customScalarAdapters,
          value.basicImage)
    }
  }
}

/**
 * Holds the adapters for PinotAppIconEntityTreatment and its nested types. EntityAdapter,
 * IconAdapter and OnPressAdapter rewind to read fragments, so each reaches them through obj(true).
 */
object SectionDataResponseAdapter {
  /**
   * Never rewinds itself, but IconAdapter does, so icon is read through obj(true).
   */
  object IconHolderAdapter : Adapter<PinotAppIconEntityTreatment.ContextualArtwork> {
    val responseNames: List<String> = listOf(
      "icon"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.ContextualArtwork {
      var icon: PinotAppIconEntityTreatment.Icon? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> icon = IconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PinotAppIconEntityTreatment.ContextualArtwork(
        icon = icon
      )
    }

    /**
     * icon is written through the same buffered wrapper that fromJson uses, so a null icon is
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.ContextualArtwork) {
      writer.name("icon")
      IconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
    }
  }

  object IconAdapter : Adapter<PinotAppIconEntityTreatment.Icon> {
    val responseNames: List<String> = listOf(
      "__typename"
    )

    /**
     * rewind needs the buffered object that IconHolderAdapter provides through obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.Icon {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object.
      reader.rewind()
      val metric = BasicImageAdapters.BasicImageAdapter.fromJson(reader, customScalarAdapters)

      // Checked only after the BasicImage parse. missingField throws, which lets __typename be
      // passed to the constructor as non-null.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return PinotAppIconEntityTreatment.Icon(
        __typename = __typename,
        basicImage = metric
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.Icon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The BasicImage fields go into the same object as __typename, without a nested key.
      BasicImageAdapters.BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }

  /**
   * Reads the fields of the inline fragment on Game. gameId, detailsPageType and unifiedEntityId
   * are required, while title and tags may be missing or null.
   */
  object GameAdapter : Adapter<PinotAppIconEntityTreatment.OnGame> {
    val responseNames: List<String> = listOf(
      "gameId",
      "detailsPageType",
      "unifiedEntityId",
      "title",
      "tags"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.OnGame {
      var gameId: Int? = null
      var detailsPageType: dumpEvent? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<PinotAppIconEntityTreatment.Tag>? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // gameId stays null if the key never appears, and the checks after the loop then reject
          // it.
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> detailsPageType = next.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Adapter order reads inside out: a nullable list of nullable PinotAppIconEntityTreatment.Tag objects. For example,
          // [null, {...}] drops the null entry.
          4 -> tags = TagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
              ?.filterNotNull()
          else -> break
        }
      }

      // missingField throws, so a PinotAppIconEntityTreatment.OnGame is never built without these three values.
      if (gameId == null) {
        missingField(reader, "gameId")
      }

      if (detailsPageType == null) {
        missingField(reader, "detailsPageType")
      }

      if (unifiedEntityId == null) {
        missingField(reader, "unifiedEntityId")
      }

      // After the three missingField checks, smart casts let gameId, detailsPageType and
      // unifiedEntityId be passed as non-null.
      return PinotAppIconEntityTreatment.OnGame(
        gameId = gameId,
        detailsPageType = detailsPageType,
        unifiedEntityId = unifiedEntityId,
        title = title,
        tags = tags
      )
    }

    /**
     * Writes all five keys in responseNames order, with title and tags written as JSON null when
     * absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.OnGame) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("detailsPageType")
      next.toJson(writer, customScalarAdapters, value.detailsPageType)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      TagAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  object OnPressAdapter : Adapter<PinotAppIconEntityTreatment.OnPress> {
    val responseNames: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename, then rewinds and hands the whole object to
     * SnapshotAdapters.PinotActionAdapter, whose result becomes anyAction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.OnPress {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind requires the buffered reader that SectionDataAdapter creates with obj(true).
      reader.rewind()
      val collector = SnapshotAdapters.PinotActionAdapter.fromJson(reader, customScalarAdapters)

      // Checked after the action parse. missingField throws, so __typename is non-null when the
      // OnPress is built.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return PinotAppIconEntityTreatment.OnPress(
        __typename = __typename,
        anyAction = collector
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.OnPress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SnapshotAdapters.PinotActionAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
  }

  /**
   * No field here is required. An empty object yields a PinotAppIconEntityTreatment with all three values null.
   */
  object SectionDataAdapter : Adapter<PinotAppIconEntityTreatment> {
    /**
     * The index of each name here must match its branch in fromJson, from 0 for unifiedEntity to 2
     * for contextualArtwork.
     */
    val responseNames: List<String> = listOf(
      "unifiedEntity",
      "onPress",
      "contextualArtwork"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment {
      var unifiedEntity: PinotAppIconEntityTreatment.UnifiedEntity? = null
      var onPress: PinotAppIconEntityTreatment.OnPress? = null
      var contextualArtwork: PinotAppIconEntityTreatment.ContextualArtwork? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // PinotAppIconEntityTreatment.UnifiedEntity and PinotAppIconEntityTreatment.OnPress are buffered because their adapters rewind. PinotAppIconEntityTreatment.ContextualArtwork does not
          // rewind, so plain obj() is enough for it.
          0 -> unifiedEntity = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> onPress = OnPressAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> contextualArtwork = IconHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PinotAppIconEntityTreatment(
        unifiedEntity = unifiedEntity,
        onPress = onPress,
        contextualArtwork = contextualArtwork
      )
    }

    /**
     * Writes the three keys through the same wrappers as fromJson, so each null value is written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment) {
      writer.name("unifiedEntity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("onPress")
      OnPressAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.onPress)
      writer.name("contextualArtwork")
      IconHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }

  /**
   * Used by GameAdapter for each entry of the tags list.
   */
  object TagAdapter : Adapter<PinotAppIconEntityTreatment.Tag> {
    val responseNames: List<String> = listOf(
      "id",
      "displayName",
      "isDisplayable"
    )

    /**
     * Every PinotAppIconEntityTreatment.Tag field is nullable. Missing and null fields both end up as null, so {} gives
     * PinotAppIconEntityTreatment.Tag(null, null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.Tag {
      var id: Int? = null
      var displayName: String? = null
      var isDisplayable: Boolean? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PinotAppIconEntityTreatment.Tag(
        id = id,
        displayName = displayName,
        isDisplayable = isDisplayable
      )
    }

    /**
     * All three keys are always written, with absent values written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.Tag) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("isDisplayable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
    }
  }

  /**
   * Reads __typename, and when it matches Game, reads two fragments from the same object: OnGame
   * through GameAdapter and SubGameInfo through SubGameFieldsAdapter.
   */
  object EntityAdapter : Adapter<PinotAppIconEntityTreatment.UnifiedEntity> {
    val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.UnifiedEntity {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when __typename is absent, before any
      // rewind takes place.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment on "Game" is read again from the start of the object.
      var game: PinotAppIconEntityTreatment.OnGame? = null
      // Example: __typename "Game" fills onGame, and any other typename leaves it null. This test
      // and the one for subGameInfo pass identical arguments.
      if (possibleTypes("Game").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
        reader.rewind()
        game = GameAdapter.fromJson(reader, customScalarAdapters)
      }

      var event: SubGameInfo? = null
      if (possibleTypes("Game").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
        // GameAdapter's loop has already consumed the object's keys, so the reader returns to the
        // start again before the second fragment is read.
        reader.rewind()
        event = SubGameFieldsResponseAdapter.SubGameFieldsAdapter.fromJson(reader, customScalarAdapters)
      }

      return PinotAppIconEntityTreatment.UnifiedEntity(
        __typename = __typename,
        onGame = game,
        subGameInfo = event
      )
    }

    /**
     * Writes __typename, then the fields of each non-null fragment flat into the same object. A
     * null fragment contributes no keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.UnifiedEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onGame != null)  {
        GameAdapter.toJson(writer, customScalarAdapters, value.onGame)
      }

      if (value.subGameInfo != null)  {
        SubGameFieldsResponseAdapter.SubGameFieldsAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
      }

    }
  }
}
