package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.FragmentAppLaunchLatencyEventAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.FragmentBugsnagEventAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.FragmentEventAddedAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.NgpWhaleLogStrategyFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.NgpWhaleLogStrategySecondFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.ngpplayers.LookupError
import com.netflix.nfgsdk.internal.graphql.data.ngpplayers.NgpPlayer
import com.netflix.nfgsdk.internal.graphql.data.ngpplayers.NgpPlayersData
import com.netflix.nfgsdk.internal.graphql.data.ngpplayers.NotFoundError
import com.netflix.nfgsdk.internal.graphql.data.ngpplayers.PlayerResult
import com.netflix.nfgsdk.internal.graphql.data.ngpplayers.SingleValueData
import com.netflix.nfgsdk.internal.graphql.data.ngpplayers.ValueData

public object NgpPlayersResponseAdapter {
  public object NgpPlayersAdapter : Adapter<NgpPlayersData> {
    public val FIELD_NAMES: List<String> = listOf("ngpPlayers")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPlayersData {
      var _ngpPlayers: List<PlayerResult>? = null
      while (true) {
        // selectName moves past keys that are not in FIELD_NAMES and returns -1 at the end of the
        // object, so keys may come in any order. If a key repeats, the last value wins.
        when (reader.selectName(FIELD_NAMES)) {
          // obj(true) buffers each list element into memory so PlayerResultAdapter can call
          // rewind() on it. A streaming reader cannot rewind, so dropping the flag breaks parsing
          // of every element. A missing key and an explicit JSON null both give a null list, but
          // each element must be a non-null object.
          0 -> _ngpPlayers = PlayerResultAdapter.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayersData(
        ngpPlayers = _ngpPlayers
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersData
    ) {
      // Only the field name is written here. The enclosing obj() adapter opens and closes the
      // object around this call.
      writer.name("ngpPlayers")
      PlayerResultAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.ngpPlayers)
    }
  }

  public object ValueDataAdapter : Adapter<ValueData> {
    public val FIELD_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValueData {
      var _value: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // A missing "value" key and a JSON null both leave value as null.
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ValueData(
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValueData
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * This has the same wire shape as ValueDataAdapter, a single nullable "value" string. It is kept
   * as a separate type for LookupError.
   */
  public object SingleValueAdapter : Adapter<SingleValueData> {
    public val FIELD_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleValueData {
      var _value: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleValueData(
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleValueData
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object PlayerResultAdapter : Adapter<PlayerResult> {
    public val FIELD_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayerResult {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A result without __typename throws IllegalStateException rather than producing an untyped
      // result. The checkNotNull also lets the value be used as non-null below.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Each matching type condition reads the same object again from its start.
      var asNGPPlayer: NgpPlayer? = null
      // The type conditions are checked one after another. For a known typename, only the matching
      // field is filled. For an unknown typename, all three stay null, with no error.
      if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The typename loop above has already consumed this object to its end, so the reader must
        // go back to the start before the branch adapter reads its own fields.
        reader.rewind()
        asNGPPlayer = NgpPlayerAdapter.fromJson(reader, customScalarAdapters)
      }

      var asNGPPlayerNotFoundError: NotFoundError? = null
      if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asNGPPlayerNotFoundError = NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      var asNGPPlayerLookupError: LookupError? = null
      if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asNGPPlayerLookupError = LookupErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return PlayerResult(
        __typename = __typename,
        asNGPPlayer = asNGPPlayer,
        asNGPPlayerNotFoundError = asNGPPlayerNotFoundError,
        asNGPPlayerLookupError = asNGPPlayerLookupError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlayerResult
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Branch fields are written flat into the same object, with no name or nesting of their own.
      // Only non-null branches contribute fields, which mirrors how fromJson fills them.
      if (value.asNGPPlayer != null) {
        NgpPlayerAdapter.toJson(writer, customScalarAdapters, value.asNGPPlayer)
      }
      if (value.asNGPPlayerNotFoundError != null) {
        NotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.asNGPPlayerNotFoundError)
      }
      if (value.asNGPPlayerLookupError != null) {
        LookupErrorAdapter.toJson(writer, customScalarAdapters, value.asNGPPlayerLookupError)
      }
    }
  }

  public object NgpPlayerAdapter : Adapter<NgpPlayer> {
    public val FIELD_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every fragment reads the same object again from its start.
      reader.rewind()
      val ngpWhaleLogStrategyFragment =
          NgpWhaleLogStrategyFragmentAdapters.NgpWhaleLogStrategyFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val asFragmentEventAdded =
          FragmentEventAddedAdapters.FragmentEventAddedAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val asFragmentBugsnagEvent =
          FragmentBugsnagEventAdapters.FragmentBugsnagEventAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val asFragmentAppLaunchLatencyEvent =
          FragmentAppLaunchLatencyEventAdapters.FragmentAppLaunchLatencyEventAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val ngpWhaleLogStrategyFragment1 =
          NgpWhaleLogStrategySecondFragmentAdapters.NgpWhaleLogStrategySecondFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      // missingField throws, so a player without __typename fails here. This happens only after
      // all fragments have been parsed.
      return NgpPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
        ngpWhaleLogStrategyFragment = ngpWhaleLogStrategyFragment,
        asFragmentEventAdded = asFragmentEventAdded,
        asFragmentBugsnagEvent = asFragmentBugsnagEvent,
        asFragmentAppLaunchLatencyEvent = asFragmentAppLaunchLatencyEvent,
        ngpWhaleLogStrategyFragment1 = ngpWhaleLogStrategyFragment1
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment adapters write their fields straight into the enclosing object. That is why no
      // writer.name() call comes before them.
      NgpWhaleLogStrategyFragmentAdapters.NgpWhaleLogStrategyFragmentAdapter.toJson(writer,
          customScalarAdapters, value.ngpWhaleLogStrategyFragment)
      FragmentEventAddedAdapters.FragmentEventAddedAdapter.toJson(writer, customScalarAdapters,
          value.asFragmentEventAdded)
      FragmentBugsnagEventAdapters.FragmentBugsnagEventAdapter.toJson(writer, customScalarAdapters,
          value.asFragmentBugsnagEvent)
      FragmentAppLaunchLatencyEventAdapters.FragmentAppLaunchLatencyEventAdapter.toJson(writer,
          customScalarAdapters, value.asFragmentAppLaunchLatencyEvent)
      NgpWhaleLogStrategySecondFragmentAdapters.NgpWhaleLogStrategySecondFragmentAdapter.toJson(writer,
          customScalarAdapters, value.ngpWhaleLogStrategyFragment1)
    }
  }

  public object LookupErrorAdapter : Adapter<LookupError> {
    public val FIELD_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LookupError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: SingleValueData? = null
      while (true) {
        // Fields may arrive in any order. The required checks run only after the loop has reached
        // the end of the object.
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription =
              SingleValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // playerId is required, so a missing key makes missingField throw. A JSON null is also
      // refused, because StringAdapter reads a non-null string. localizedDescription may be
      // missing or null.
      return LookupError(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LookupError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      SingleValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }

  public object NotFoundErrorAdapter : Adapter<NotFoundError> {
    public val FIELD_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotFoundError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: ValueData? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // NotFoundError uses ValueData here, while LookupError uses SingleValueData. The two
          // have the same shape, but they are distinct types and are not interchangeable.
          2 -> localizedDescription =
              ValueDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NotFoundError(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotFoundError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      ValueDataAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }
}
