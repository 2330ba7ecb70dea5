package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

/**
 * Adapters for the polymorphic PinotAction selection and its six inline fragments. Each read and
 * write works on the fields of an object the caller has already opened, and never opens or closes
 * one itself.
 */
object SnapshotAdapters {
  object PinotActionAdapter : Adapter<PinotAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction,
    ) = write(writer, customScalarAdapters, value)

        /**
         * Reads __typename first, then reads each matching inline fragment from the same object.
         * Every fragment pass begins with rewind, so the reader must be able to return to the
         * start of this object.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction {
      var _typename: String? = null
      loop@ while (true) {
        // The loop ends as soon as selectName finds no further listed name. Keys other than
        // __typename are read later by the fragment passes.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without __typename no type condition can be evaluated, so its absence fails the whole
      // parse instead of producing an action with every fragment null.
      val typename = _typename ?: throw IllegalStateException("__typename was not found".toString())
      // Each matching type condition rewinds and reads the same object again
      var onPinotStartGameAction: PinotAction.OnPinotStartGameAction? = null
      // Each condition names a single type, so at most one of the six fragment fields is set for a
      // given typename. A typename outside these six leaves all of them null and keeps only the
      // typename.
      if (possibleTypes("PinotStartGameAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotStartGameAction = OnPinotStartGameActionAdapter.read(reader, customScalarAdapters)
      }
      var onPinotResumeGameAction: PinotAction.OnPinotResumeGameAction? = null
      if (possibleTypes("PinotResumeGameAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotResumeGameAction = OnPinotResumeGameActionAdapter.read(reader, customScalarAdapters)
      }
      var onPinotNavigateToAchievementsAction: PinotAction.OnPinotNavigateToAchievementsAction? = null
      if (possibleTypes("PinotNavigateToAchievementsAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotNavigateToAchievementsAction = OnPinotNavigateToAchievementsActionAdapter.read(reader, customScalarAdapters)
      }
      var onPinotNavigateToAppStoreAction: PinotAction.OnPinotNavigateToAppStoreAction? = null
      if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotNavigateToAppStoreAction = OnPinotNavigateToAppStoreActionAdapter.read(reader, customScalarAdapters)
      }
      var onPinotNavigateToNetflixAppAction: PinotAction.OnPinotNavigateToNetflixAppAction? = null
      if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotNavigateToNetflixAppAction = OnPinotNavigateToNetflixAppActionAdapter.read(reader, customScalarAdapters)
      }
      var onPinotNavigateToDisplayPageAction: PinotAction.OnPinotNavigateToDisplayPageAction? = null
      if (possibleTypes("PinotNavigateToDisplayPageAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotNavigateToDisplayPageAction = OnPinotNavigateToDisplayPageActionAdapter.read(reader, customScalarAdapters)
      }
      // Fragments whose condition did not match stay null. Callers tell the action kind apart by
      // which field is non-null, not by a separate tag.
      return PinotAction(
        typename = typename,
        onPinotStartGameAction = onPinotStartGameAction,
        onPinotResumeGameAction = onPinotResumeGameAction,
        onPinotNavigateToAchievementsAction = onPinotNavigateToAchievementsAction,
        onPinotNavigateToAppStoreAction = onPinotNavigateToAppStoreAction,
        onPinotNavigateToNetflixAppAction = onPinotNavigateToNetflixAppAction,
        onPinotNavigateToDisplayPageAction = onPinotNavigateToDisplayPageAction
      )
    }

        /**
         * Writes __typename and then the fields of whichever fragments are set, all into the one
         * object the caller opened. The output is a single flat object, mirroring how read rewinds
         * over the same object.
         */
        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // A null fragment adds no keys. A value with every fragment null therefore writes only
      // __typename.
      if(value.onPinotStartGameAction != null) {
        OnPinotStartGameActionAdapter.write(writer, customScalarAdapters, value.onPinotStartGameAction)
      }
      if(value.onPinotResumeGameAction != null) {
        OnPinotResumeGameActionAdapter.write(writer, customScalarAdapters, value.onPinotResumeGameAction)
      }
      if(value.onPinotNavigateToAchievementsAction != null) {
        OnPinotNavigateToAchievementsActionAdapter.write(writer, customScalarAdapters, value.onPinotNavigateToAchievementsAction)
      }
      if(value.onPinotNavigateToAppStoreAction != null) {
        OnPinotNavigateToAppStoreActionAdapter.write(writer, customScalarAdapters, value.onPinotNavigateToAppStoreAction)
      }
      if(value.onPinotNavigateToNetflixAppAction != null) {
        OnPinotNavigateToNetflixAppActionAdapter.write(writer, customScalarAdapters, value.onPinotNavigateToNetflixAppAction)
      }
      if(value.onPinotNavigateToDisplayPageAction != null) {
        OnPinotNavigateToDisplayPageActionAdapter.write(writer, customScalarAdapters, value.onPinotNavigateToDisplayPageAction)
      }
    }
  }

  /**
   * All six fragment adapters share this shape: a single required id, except the app-store one,
   * which also carries an optional packageName.
   */
  object OnPinotNavigateToAchievementsActionAdapter : Adapter<PinotAction.OnPinotNavigateToAchievementsAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotNavigateToAchievementsAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotNavigateToAchievementsAction,
    ) = write(writer, customScalarAdapters, value)

        /**
         * Only id is consumed. Other keys in the shared object belong to PinotActionAdapter or to
         * sibling fragments.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotNavigateToAchievementsAction {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so an action object without id fails the parse rather than yielding
      // an action with a null id.
      return PinotAction.OnPinotNavigateToAchievementsAction(
        id = id ?: missingField(reader, "id")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotNavigateToAchievementsAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adds the optional packageName to the required id.
   */
  object OnPinotNavigateToAppStoreActionAdapter : Adapter<PinotAction.OnPinotNavigateToAppStoreAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "packageName"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotNavigateToAppStoreAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotNavigateToAppStoreAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotNavigateToAppStoreAction {
      var id: String? = null
      var packageName: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // packageName may be absent or JSON null, and both yield null without an error, unlike
          // id.
          1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PinotAction.OnPinotNavigateToAppStoreAction(
        id = id ?: missingField(reader, "id"),
        packageName = packageName
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotNavigateToAppStoreAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The key is always written, as an explicit null when packageName is null, so a round trip
      // turns an absent key into a null one.
      writer.name("packageName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    }
  }

  /**
   * Same required-id shape as the other fragment adapters.
   */
  object OnPinotNavigateToDisplayPageActionAdapter : Adapter<PinotAction.OnPinotNavigateToDisplayPageAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotNavigateToDisplayPageAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotNavigateToDisplayPageAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotNavigateToDisplayPageAction {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PinotAction.OnPinotNavigateToDisplayPageAction(
        id = id ?: missingField(reader, "id")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotNavigateToDisplayPageAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same required-id shape as the other fragment adapters.
   */
  object OnPinotNavigateToNetflixAppActionAdapter : Adapter<PinotAction.OnPinotNavigateToNetflixAppAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotNavigateToNetflixAppAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotNavigateToNetflixAppAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotNavigateToNetflixAppAction {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PinotAction.OnPinotNavigateToNetflixAppAction(
        id = id ?: missingField(reader, "id")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotNavigateToNetflixAppAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same required-id shape as the other fragment adapters.
   */
  object OnPinotResumeGameActionAdapter : Adapter<PinotAction.OnPinotResumeGameAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotResumeGameAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotResumeGameAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotResumeGameAction {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PinotAction.OnPinotResumeGameAction(
        id = id ?: missingField(reader, "id")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotResumeGameAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same required-id shape as the other fragment adapters.
   */
  object OnPinotStartGameActionAdapter : Adapter<PinotAction.OnPinotStartGameAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotStartGameAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotStartGameAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.OnPinotStartGameAction {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PinotAction.OnPinotStartGameAction(
        id = id ?: missingField(reader, "id")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotAction.OnPinotStartGameAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
