/*
 * Decodes and encodes AnyAction, an object whose __typename tells which Pinot action kind it
 * holds. PinotActionAdapter reads __typename on a first pass. Then, for each type condition the
 * typename satisfies, it rewinds the reader to the object's start and lets that kind's adapter
 * read the fields again, leaving the other kinds null. Five kinds carry only a required id, and
 * the app-store kind adds an optional packageName. Writing emits __typename and then the fields of
 * each kind that is set. Because of the rewinds, the reader given to read must be one that can go
 * back to the start of the current object.
 */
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
 * Adapters for the polymorphic AnyAction selection and its six inline fragments. Each read and
 * write works on the fields of an object the caller has already opened, and never opens or closes
 * one itself.
 */
object SnapshotAdapters {
  /**
   * Entry point for AnyAction; it calls the per-kind adapters below through their read and write
   * methods directly, not through obj.
   */
  object PinotActionAdapter : Adapter<AnyAction> {
    /**
     * Only __typename is selected on the first pass; the per-kind fields are left for the passes
     * after each rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike the other required fields, a missing __typename throws IllegalStateException here
      // rather than going through missingField; every branch below needs it.
      val typename = _typename ?: throw IllegalStateException("__typename was not found".toString())
      // Each matching type condition rewinds and reads the same object again
      var onPinotStartGameAction: AnyAction.OnPinotStartGameAction? = null
      // Each check runs against the typename from the first pass; a typename matching none of the
      // conditions still returns an AnyAction holding only typename, with every kind field null.
      if (possibleTypes("PinotStartGameAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // After the first pass the reader sits at the end of the object, so without this rewind
        // the kind's read would find no id and missingField would throw.
        reader.rewind()
        onPinotStartGameAction = OnPinotStartGameActionAdapter.read(reader, customScalarAdapters)
      }
      var onPinotResumeGameAction: AnyAction.OnPinotResumeGameAction? = null
      if (possibleTypes("PinotResumeGameAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotResumeGameAction = OnPinotResumeGameActionAdapter.read(reader, customScalarAdapters)
      }
      var onPinotNavigateToAchievementsAction: AnyAction.OnPinotNavigateToAchievementsAction? = null
      if (possibleTypes("PinotNavigateToAchievementsAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotNavigateToAchievementsAction = OnPinotNavigateToAchievementsActionAdapter.read(reader, customScalarAdapters)
      }
      var onPinotNavigateToAppStoreAction: AnyAction.OnPinotNavigateToAppStoreAction? = null
      // For example, typename PinotNavigateToAppStoreAction fails the first three checks and
      // passes this one, so only onPinotNavigateToAppStoreAction is filled, with id and
      // packageName read on a fresh pass; the other five fields stay null.
      if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotNavigateToAppStoreAction = OnPinotNavigateToAppStoreActionAdapter.read(reader, customScalarAdapters)
      }
      var onPinotNavigateToNetflixAppAction: AnyAction.OnPinotNavigateToNetflixAppAction? = null
      if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotNavigateToNetflixAppAction = OnPinotNavigateToNetflixAppActionAdapter.read(reader, customScalarAdapters)
      }
      var onPinotNavigateToDisplayPageAction: AnyAction.OnPinotNavigateToDisplayPageAction? = null
      if (possibleTypes("PinotNavigateToDisplayPageAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPinotNavigateToDisplayPageAction = OnPinotNavigateToDisplayPageActionAdapter.read(reader, customScalarAdapters)
      }
      // typename is stored as read, so an unrecognised kind still keeps its name.
      return AnyAction(
        typename = typename,
        onPinotStartGameAction = onPinotStartGameAction,
        onPinotResumeGameAction = onPinotResumeGameAction,
        onPinotNavigateToAchievementsAction = onPinotNavigateToAchievementsAction,
        onPinotNavigateToAppStoreAction = onPinotNavigateToAppStoreAction,
        onPinotNavigateToNetflixAppAction = onPinotNavigateToNetflixAppAction,
        onPinotNavigateToDisplayPageAction = onPinotNavigateToDisplayPageAction
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction,
    ) {
      // __typename is written first and unconditionally, because read needs it to choose a kind.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Each kind that is set writes its own fields straight into the current object, with no name
      // or object of its own, so a value with only typename set produces an object holding just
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
   * Holds only the id of a navigate-to-achievements action; the same single-id shape recurs in the
   * display-page, app, resume and start adapters below.
   */
  object OnPinotNavigateToAchievementsActionAdapter : Adapter<AnyAction.OnPinotNavigateToAchievementsAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToAchievementsAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotNavigateToAchievementsAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToAchievementsAction {
      var id: String? = null
      // Fields other than id, including __typename on a rewound pass, are passed over; if id
      // appears twice, the later value wins.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so a matched kind without id fails the whole AnyAction read.
      return AnyAction.OnPinotNavigateToAchievementsAction(
        id = id ?: missingField(reader, "id")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotNavigateToAchievementsAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * The only kind with a second field: packageName is optional, while id is required.
   */
  object OnPinotNavigateToAppStoreActionAdapter : Adapter<AnyAction.OnPinotNavigateToAppStoreAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "packageName"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToAppStoreAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotNavigateToAppStoreAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToAppStoreAction {
      var id: String? = null
      var packageName: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here; if packageName is absent, the variable
          // stays null, with no missingField check.
          1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, an object holding __typename, id "a1" and no packageName yields id "a1" and
      // packageName null.
      return AnyAction.OnPinotNavigateToAppStoreAction(
        id = id ?: missingField(reader, "id"),
        packageName = packageName
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotNavigateToAppStoreAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // packageName is always written, as an explicit null when the value has none, so an absent
      // field and a null one both read back as null.
      writer.name("packageName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    }
  }

  /**
   * Reads and writes only the required id of a display-page action.
   */
  object OnPinotNavigateToDisplayPageActionAdapter : Adapter<AnyAction.OnPinotNavigateToDisplayPageAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToDisplayPageAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotNavigateToDisplayPageAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToDisplayPageAction {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AnyAction.OnPinotNavigateToDisplayPageAction(
        id = id ?: missingField(reader, "id")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotNavigateToDisplayPageAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads and writes only the required id of this app-navigation action kind.
   */
  object OnPinotNavigateToNetflixAppActionAdapter : Adapter<AnyAction.OnPinotNavigateToNetflixAppAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToNetflixAppAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotNavigateToNetflixAppAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToNetflixAppAction {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AnyAction.OnPinotNavigateToNetflixAppAction(
        id = id ?: missingField(reader, "id")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotNavigateToNetflixAppAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads and writes only the required id of a resume-game action.
   */
  object OnPinotResumeGameActionAdapter : Adapter<AnyAction.OnPinotResumeGameAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotResumeGameAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotResumeGameAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotResumeGameAction {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AnyAction.OnPinotResumeGameAction(
        id = id ?: missingField(reader, "id")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotResumeGameAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads and writes only the required id of a start-game action; PinotActionAdapter tests this
   * kind first.
   */
  object OnPinotStartGameActionAdapter : Adapter<AnyAction.OnPinotStartGameAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

        const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotStartGameAction = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotStartGameAction,
    ) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotStartGameAction {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AnyAction.OnPinotStartGameAction(
        id = id ?: missingField(reader, "id")
      )
    }

        fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AnyAction.OnPinotStartGameAction,
    ) {
      // id is always written as a non-null string, matching the required check in read.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
