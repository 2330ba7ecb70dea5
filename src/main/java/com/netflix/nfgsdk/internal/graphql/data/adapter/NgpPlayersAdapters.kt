/*
 * Converts the JSON data of PlayersPresenceQuery to and from its Kotlin model objects through
 * Apollo Kotlin's Adapter interface. NgpPlayersAdapter handles the top-level data and passes each
 * entry of the ngpPlayers array, buffered in memory, to PlayerResultAdapter. That adapter reads
 * __typename, then rewinds so the matching fragment adapter can read the same object. The fragment
 * adapters delegate nested objects: presence goes to PlayerPresenceAdapter, whose app goes to
 * TypedMetricAdapter and AppTypeAdapter, and localizedDescription goes to ValueWrapperAdapter or
 * ValueHolderAdapter. Each write method expects its caller, usually the obj() wrapper, to have
 * opened the JSON object already.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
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
import com.netflix.nfgsdk.internal.graphql.data.PlayersPresenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerCharacteristics
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.c.Logger

/**
 * Groups the adapters as nested singleton objects, so callers reach them as
 * NgpPlayersAdapters.NgpPlayersAdapter and so on without creating instances.
 */
public object NgpPlayersAdapters {
  /**
   * Reads and writes the NGPPresence_AppType enum by its raw value; an unknown value maps to
   * UNKNOWN__.
   */
  public object AppTypeAdapter : Adapter<getControllerCharacteristics> {
    /**
     * Reads the next token as a string and maps it through fromRawValue. A JSON null is handled
     * earlier by the nullable() wrapper used at both call sites here, so this method only sees
     * strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getControllerCharacteristics = getControllerCharacteristics.fromRawValue(reader.nextString()!!)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getControllerCharacteristics
    ) {
      // Writes rawValue as a JSON string, the same form that fromJson consumes.
      writer.value(value.rawValue)
    }
  }

  /**
   * Adapter for [PlayersPresenceQuery.App]
   */
  public object TypedMetricAdapter : Adapter<PlayersPresenceQuery.App> {
    /**
     * Positions in this list are the indices that selectName returns and that the when branches in
     * read match on, so reordering names without reordering branches would assign values to the
     * wrong fields.
     */
    public val FIELD_NAMES: List<String> = listOf(
      "type",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.App
        = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.App
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Loops over the object's names and stores each recognised field; the loop ends once
     * selectName reports no further listed name, and a field that never appeared stays null. For
     * input {"title": "T"} the result is App(type = null, title = "T").
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.App {
      var type: getControllerCharacteristics? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null before AppTypeAdapter is reached.
          0 -> type = AppTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayersPresenceQuery.App(
        type = type,
        title = title
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.App
    ) {
      // Writes only name/value pairs; the enclosing beginObject and endObject come from the obj()
      // wrapper through which TypedMetricAdapter is used.
      writer.name("type")
      AppTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for [PlayersPresenceQuery.Data]
   */
  public object NgpPlayersAdapter : Adapter<PlayersPresenceQuery.Data> {
    public val FIELD_NAMES: List<String> = listOf(
      "ngpPlayers"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.Data
        = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.Data
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Reads the single ngpPlayers field; a response without it, or with null there, yields
     * Data(ngpPlayers = null).
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.Data {
      var ngpPlayers: List<PlayersPresenceQuery.NgpPlayer>? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // buffered = true loads each array element fully into memory before
          // PlayerResultAdapter.read runs, which lets that method call reader.rewind() and read
          // the same element once per fragment. list() walks the JSON array, and nullable() covers
          // only the array itself, not its elements.
          0 -> ngpPlayers = PlayerResultAdapter.obj(buffered = true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayersPresenceQuery.Data(
        ngpPlayers = ngpPlayers
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.Data
    ) {
      writer.name("ngpPlayers")
      // Uses the same adapter chain as read; a null list is written as JSON null.
      PlayerResultAdapter.obj(buffered = true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
    }
  }

  /**
   * Adapter for [PlayersPresenceQuery.LocalizedDescription]
   */
  public object ValueWrapperAdapter : Adapter<PlayersPresenceQuery.LocalizedDescription> {
    public val FIELD_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayersPresenceQuery.LocalizedDescription = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.LocalizedDescription
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Reads only the value field; a missing or null value gives LocalizedDescription(value =
     * null).
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.LocalizedDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayersPresenceQuery.LocalizedDescription(
        value = value
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.LocalizedDescription
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapter for [PlayersPresenceQuery.LocalizedDescription1]
   */
  public object ValueHolderAdapter : Adapter<PlayersPresenceQuery.LocalizedDescription1> {
    public val FIELD_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.LocalizedDescription1
        = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.LocalizedDescription1
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Same shape as ValueWrapperAdapter.read but builds LocalizedDescription1, the type
     * PlayerLookupErrorAdapter expects, while ValueWrapperAdapter serves
     * PlayerNotFoundErrorAdapter.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.LocalizedDescription1 {
      var value: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayersPresenceQuery.LocalizedDescription1(
        value = value
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.LocalizedDescription1
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapter for [PlayersPresenceQuery.NgpPlayer]
   */
  public object PlayerResultAdapter : Adapter<PlayersPresenceQuery.NgpPlayer> {
    /**
     * Lists only __typename: the first pass over the object looks for nothing else, and the
     * remaining fields are read later by the fragment adapters after a rewind.
     */
    public val FIELD_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayersPresenceQuery.NgpPlayer = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.NgpPlayer
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * The reader must support rewind(), which holds when it comes through obj(buffered = true) as
     * in NgpPlayersAdapter.read. The fragment adapters need the whole object again, not just what
     * follows __typename.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.NgpPlayer {
      var typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // Uses StringAdapter, not a nullable one, so an explicit null __typename fails here
          // rather than reaching the check below.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object has no __typename at all, since every
      // fragment decision below is keyed on it.
      check(typename != null) {
        "__typename was not found"
      }
      // Each fragment matching the typename re-reads the buffered object from its start.
      var Player: PlayersPresenceQuery.OnNGPPlayer? = null
      // Each possibleTypes list names a single type, so for a given typename at most one of the
      // three fragments is filled. An unrecognised typename leaves all three null but still yields
      // a NgpPlayer.
      if (possibleTypes("NGPPlayer").evaluate(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // PlayerAdapter's FIELD_NAMES omit __typename, so that key is passed over on this second
        // read.
        Player = PlayerAdapter.read(reader, customScalarAdapters)
      }
      var PlayerNotFoundError: PlayersPresenceQuery.OnNGPPlayerNotFoundError? = null
      // Worked case: for typename "NGPPlayerNotFoundError" the NGPPlayer test above is false and
      // this one is true, so the reader is rewound and PlayerNotFoundErrorAdapter reads
      // __typename, playerId and localizedDescription from the start.
      if (possibleTypes("NGPPlayerNotFoundError").evaluate(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        PlayerNotFoundError = PlayerNotFoundErrorAdapter.read(reader, customScalarAdapters)
      }
      var PlayerLookupError: PlayersPresenceQuery.OnNGPPlayerLookupError? = null
      // Each of the three tests runs regardless of earlier results; no else branch links them.
      if (possibleTypes("NGPPlayerLookupError").evaluate(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        PlayerLookupError = PlayerLookupErrorAdapter.read(reader, customScalarAdapters)
      }
      // __typename is non-null here because of the check above, and each fragment field is null
      // unless its test passed.
      return PlayersPresenceQuery.NgpPlayer(
        __typename = typename,
        onNGPPlayer = Player,
        onNGPPlayerNotFoundError = PlayerNotFoundError,
        onNGPPlayerLookupError = PlayerLookupError
      )}

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.NgpPlayer
    ) {
      // __typename is written first, then the present fragment's fields are appended into the same
      // JSON object without a name of their own, mirroring how read took them from that same
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only non-null fragments are written, so a NgpPlayer read with an unrecognised typename
      // writes back as just its __typename pair.
      if (value.onNGPPlayer != null) {
        PlayerAdapter.write(writer, customScalarAdapters, value.onNGPPlayer)
      }
      if (value.onNGPPlayerNotFoundError != null) {
        PlayerNotFoundErrorAdapter.write(writer, customScalarAdapters, value.onNGPPlayerNotFoundError)
      }
      if (value.onNGPPlayerLookupError != null) {
        PlayerLookupErrorAdapter.write(writer, customScalarAdapters, value.onNGPPlayerLookupError)
      }
    }
  }

  /**
   * Adapter for [PlayersPresenceQuery.OnNGPPlayer]
   */
  public object PlayerAdapter : Adapter<PlayersPresenceQuery.OnNGPPlayer> {
    public val FIELD_NAMES: List<String> = listOf(
      "id",
      "presence"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.OnNGPPlayer =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.OnNGPPlayer
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * id is required and presence is optional; fields may arrive in any order because selectName
     * matches by name.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.OnNGPPlayer {
      var id: String? = null
      var presence: PlayersPresenceQuery.Presence? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses an unbuffered obj(): the Presence object is read in one forward pass, since
          // PlayerPresenceAdapter never rewinds.
          1 -> presence = PlayerPresenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when id never appeared, so an OnNGPPlayer built here carries an id.
      return PlayersPresenceQuery.OnNGPPlayer(
        id = id ?: missingField(reader, "id"),
        presence = presence
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.OnNGPPlayer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("presence")
      PlayerPresenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.presence)
    }
  }

  /**
   * Adapter for [PlayersPresenceQuery.OnNGPPlayerNotFoundError]
   */
  public object PlayerNotFoundErrorAdapter : Adapter<PlayersPresenceQuery.OnNGPPlayerNotFoundError> {
    /**
     * Includes __typename even though PlayerResultAdapter already read it, because this fragment
     * model keeps its own copy.
     */
    public val FIELD_NAMES: List<String> = listOf(
      "__typename",
      "playerId",
      "localizedDescription"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayersPresenceQuery.OnNGPPlayerNotFoundError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.OnNGPPlayerNotFoundError
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayersPresenceQuery.OnNGPPlayerNotFoundError {
      var typename: String? = null
      var playerId: String? = null
      var localizedDescription: PlayersPresenceQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = ValueWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both __typename and playerId are required: for input {"__typename":
      // "NGPPlayerNotFoundError"} without playerId, missingField throws for playerId.
      // localizedDescription may be absent.
      return PlayersPresenceQuery.OnNGPPlayerNotFoundError(
        __typename = typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.OnNGPPlayerNotFoundError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      ValueWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Adapter for [PlayersPresenceQuery.OnNGPPlayerLookupError]
   */
  public object PlayerLookupErrorAdapter : Adapter<PlayersPresenceQuery.OnNGPPlayerLookupError> {
    /**
     * Same fields as PlayerNotFoundErrorAdapter; only the localizedDescription type differs,
     * LocalizedDescription1 via ValueHolderAdapter.
     */
    public val FIELD_NAMES: List<String> = listOf(
      "__typename",
      "playerId",
      "localizedDescription"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayersPresenceQuery.OnNGPPlayerLookupError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.OnNGPPlayerLookupError
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayersPresenceQuery.OnNGPPlayerLookupError {
      var typename: String? = null
      var playerId: String? = null
      var localizedDescription: PlayersPresenceQuery.LocalizedDescription1? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = ValueHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same required-field rule as PlayerNotFoundErrorAdapter.read: missingField throws if
      // __typename or playerId is absent.
      return PlayersPresenceQuery.OnNGPPlayerLookupError(
        __typename = typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.OnNGPPlayerLookupError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      ValueHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Adapter for [PlayersPresenceQuery.Presence]
   */
  public object PlayerPresenceAdapter : Adapter<PlayersPresenceQuery.Presence> {
    public val FIELD_NAMES: List<String> = listOf(
      "status",
      "activeAt",
      "app",
      "isPlayingSameGame"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayersPresenceQuery.Presence = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.Presence
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * All four fields are optional; an empty object {} yields a Presence with every property null.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersPresenceQuery.Presence {
      var status: FetchPlayerAutoGenHandlesError? = null
      var activeAt: Any? = null
      var app: PlayersPresenceQuery.App? = null
      var isPlayingSameGame: Boolean? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // A null status is allowed. Non-null values are converted by
          // Logger.
          0 -> status = Logger.nullable().fromJson(reader, customScalarAdapters)
          // activeAt keeps whatever JSON value the server sent, typed as Any?, and
          // NullableAnyAdapter writes that same value back in write.
          1 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // app is a nested object read in one pass through TypedMetricAdapter; a JSON null gives
          // app = null.
          2 -> app = TypedMetricAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> isPlayingSameGame = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayersPresenceQuery.Presence(
        status = status,
        activeAt = activeAt,
        app = app,
        isPlayingSameGame = isPlayingSameGame
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayersPresenceQuery.Presence
    ) {
      // Writes all four names even when their values are null, so the output object always has the
      // same keys.
      writer.name("status")
      Logger.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("activeAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
      writer.name("app")
      TypedMetricAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.app)
      writer.name("isPlayingSameGame")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayingSameGame)
    }
  }
}
