package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.BuildResponseAdapter.BuildAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.EventAddedResponseAdapter.EventAddedAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LoggerResponseAdapter.LoggerAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.MetricsCollectorResponseAdapter.MetricsCollectorAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PriorityEventResponseAdapter.PriorityEventAdapter
import com.netflix.nfgsdk.internal.graphql.data.PlayerQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.PlayerQuery.Description
import com.netflix.nfgsdk.internal.graphql.data.PlayerQuery.LookupError
import com.netflix.nfgsdk.internal.graphql.data.PlayerQuery.Message
import com.netflix.nfgsdk.internal.graphql.data.PlayerQuery.NgpPlayer
import com.netflix.nfgsdk.internal.graphql.data.PlayerQuery.NotFoundError
import com.netflix.nfgsdk.internal.graphql.data.PlayerQuery.Player

object operations {
    object DataAdapter : Adapter<Any> {
    val RESPONSE_KEYS: List<String> = listOf("ngpPlayer")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    /**
     * The cast throws ClassCastException if `toJson` receives anything other than a Data instance.
     * The other adapters' `toJson` methods behave the same way for their own types.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any) = write(writer, customScalarAdapters, value as Data)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var ngpPlayer: Player? = null

      while (true) {
        // The loop ends as soon as `selectName` reports no further listed key. If `ngpPlayer` is
        // absent, it stays null rather than failing.
        when (reader.selectName(RESPONSE_KEYS)) {
          // `obj(true)` buffers the `ngpPlayer` object. PlayerAdapter and NgpPlayerAdapter rely on
          // this when they call `rewind()` on the reader.
          0 -> ngpPlayer = PlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as Player?
          else -> break
        }
      }
      return Data(
        ngpPlayer = ngpPlayer
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) {
      // The key is written even when `ngpPlayer` is null, so the output always contains
      // `ngpPlayer`, possibly as null.
      writer.name("ngpPlayer")
      PlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
    }
  }

  object DescriptionAdapter : Adapter<Any> {
    val RESPONSE_KEYS: List<String> = listOf("value")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any) = write(writer, customScalarAdapters, value as Description)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // A `value` that is absent or JSON null both leave the Description with a null `value`.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Description(
        value = value
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Description
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object MessageAdapter : Adapter<Any> {
    val RESPONSE_KEYS: List<String> = listOf("value")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any) = write(writer, customScalarAdapters, value as Message)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Message {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Message(
        value = value
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Message
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object PlayerAdapter : Adapter<Any> {
    val RESPONSE_KEYS: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any) = write(writer, customScalarAdapters, value as Player)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // Unlike the error adapters, this uses `check` below instead of `missingField`, because
          // the typename is needed before any variant can be chosen.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every variant check below needs the typename, so a missing `__typename` fails here with an
      // IllegalStateException instead of leaving all three variants null.
      check(__typename != null) {
        "__typename was not found"
      }
      // Only the variants whose type condition matches the typename are read
      var ngpPlayer: NgpPlayer? = null
      if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The `__typename` loop has already moved through this object. Rewinding lets the variant
        // adapter read its own keys from the start. This only works because the field was read
        // through `obj(true)`, which buffers the object.
        reader.rewind()
        ngpPlayer = NgpPlayerAdapter.read(reader, customScalarAdapters)
      }

      var notFoundError: NotFoundError? = null
      // The three type conditions name different types, so a given typename selects at most one
      // variant. An unknown typename still yields a Player with all variants null.
      if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        notFoundError = NotFoundErrorAdapter.read(reader, customScalarAdapters)
      }

      var lookupError: LookupError? = null
      if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        lookupError = LookupErrorAdapter.read(reader, customScalarAdapters)
      }

      return Player(
        typename = __typename,
        ngpPlayer = ngpPlayer,
        notFoundError = notFoundError,
        lookupError = lookupError
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Player
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // A variant's fields are written into the same object after `__typename`, with no wrapping
      // name. Null variants add nothing, so the output matches the shape that `read` expects.
      if (value.ngpPlayer != null) {
        NgpPlayerAdapter.write(writer, customScalarAdapters, value.ngpPlayer)
      }
      if (value.notFoundError != null) {
        NotFoundErrorAdapter.write(writer, customScalarAdapters, value.notFoundError)
      }
      if (value.lookupError != null) {
        LookupErrorAdapter.write(writer, customScalarAdapters, value.lookupError)
      }
    }
  }

  object NgpPlayerAdapter : Adapter<Any> {
    val RESPONSE_KEYS: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any) = write(writer, customScalarAdapters, value as NgpPlayer)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment parses the same object again from its start
      reader.rewind()
      val logger = LoggerAdapter.read(reader, customScalarAdapters)
      reader.rewind()
      val eventAdded = EventAddedAdapter.read(reader, customScalarAdapters)
      reader.rewind()
      val metricsCollector = MetricsCollectorAdapter.read(reader, customScalarAdapters)
      reader.rewind()
      val priorityEvent = PriorityEventAdapter.read(reader, customScalarAdapters)
      reader.rewind()
      val build = BuildAdapter.read(reader, customScalarAdapters)
      // `missingField` throws when the key was absent, so an NgpPlayer always carries a non-null
      // `__typename`.
      return NgpPlayer(
        __typename = typename ?: missingField(reader, "__typename"),
        logger = logger,
        eventAdded = eventAdded,
        metricsCollector = metricsCollector,
        priorityEvent = priorityEvent,
        build = build
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writers add their fields directly into the open object. They run in the same
      // order as the reads above.
      LoggerAdapter.write(writer, customScalarAdapters, value.logger)
      EventAddedAdapter.write(writer, customScalarAdapters, value.eventAdded)
      MetricsCollectorAdapter.write(writer, customScalarAdapters, value.metricsCollector)
      PriorityEventAdapter.write(writer, customScalarAdapters, value.priorityEvent)
      BuildAdapter.write(writer, customScalarAdapters, value.build)
    }
  }

  object LookupErrorAdapter : Adapter<Any> {
    val RESPONSE_KEYS: List<String> = listOf("__typename", "playerId", "localizedDescription")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any) = write(writer, customScalarAdapters, value as LookupError)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: Message? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // `localizedDescription` is optional and may be null or absent. A missing `__typename`
          // or `playerId` makes `read` throw through `missingField`.
          2 -> localizedDescription = MessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as Message?
          else -> break
        }
      }
      return LookupError(
        typename = __typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LookupError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      // The name is always written, so a null description appears as an explicit JSON null rather
      // than being left out.
      writer.name("localizedDescription")
      MessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object NotFoundErrorAdapter : Adapter<Any> {
    val RESPONSE_KEYS: List<String> = listOf("__typename", "playerId", "localizedDescription")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any) = write(writer, customScalarAdapters, value as NotFoundError)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotFoundError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: Description? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // This matches LookupErrorAdapter except that the description is read as a Description
          // instead of a Message. Both hold a single nullable `value` string.
          2 -> localizedDescription = DescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as Description?
          else -> break
        }
      }
      return NotFoundError(
        typename = __typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotFoundError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      // As in LookupErrorAdapter, a null description is written as an explicit null under its
      // name.
      writer.name("localizedDescription")
      DescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }
}
