/*
 * Converts the JSON response of the NgpPlayersSocialQuery operation to and from its generated
 * Kotlin model objects, with one Apollo Adapter per JSON object shape. Parsing starts at Data,
 * which reads the ngpPlayers list and passes each element, buffered in memory, to
 * PlayerResultAdapter. That adapter reads __typename first. It then rewinds and lets whichever of
 * NgpPlayerAdapter, NotFoundErrorAdapter or LookupErrorAdapter matches the type read the same
 * object again. NgpPlayerAdapter in turn rewinds once per fragment adapter, and the two error
 * adapters read their nullable localizedDescription through ValueDataAdapter or
 * SingleValueAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.operations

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
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockDetailsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceAdapters

/**
 * Every nested adapter is a singleton object whose only property is a read-only FIELD_NAMES list,
 * so one instance serves all calls.
 */
public object NgpPlayersSocialQuery_ResponseAdapter {
  public object Data : Adapter<NgpPlayersSocialQuery.Data> {
    /**
     * selectName returns a key's index in this list, so the when branches below depend on this
     * order: index 0 is ngpPlayers.
     */
    public val FIELD_NAMES: List<String> = listOf("ngpPlayers")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPlayersSocialQuery.Data {
      var _ngpPlayers: List<NgpPlayersSocialQuery.NgpPlayer?>? = null
      // selectName skips keys that are not in FIELD_NAMES and returns -1 once the object has no
      // keys left, which reaches else and ends the loop. A repeated key overwrites the earlier
      // value.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // obj(true) buffers each list element into memory so PlayerResultAdapter can call
          // rewind() on it. A streaming reader cannot rewind, so dropping the flag breaks parsing
          // of every element. A missing key and an explicit JSON null both give a null list, and
          // an element may be null too, as the op's Data declares.
          0 -> _ngpPlayers = PlayerResultAdapter.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If ngpPlayers never appeared, the result carries a null list instead of failing.
      return NgpPlayersSocialQuery.Data(
        ngpPlayers = _ngpPlayers
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.Data
    ) {
      writer.name("ngpPlayers")
      // Uses the same adapter chain as fromJson, so a null list is written as JSON null and each
      // null element as null inside the array.
      PlayerResultAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.ngpPlayers)
    }
  }

  /**
   * Reads the object under NotFoundError's localizedDescription. A missing or null value key
   * leaves value null, and any other key is skipped.
   */
  public object ValueDataAdapter : Adapter<NgpPlayersSocialQuery.LocalizedDescription> {
    public val FIELD_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPlayersSocialQuery.LocalizedDescription {
      var _value: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayersSocialQuery.LocalizedDescription(
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.LocalizedDescription
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Parses the same shape as ValueDataAdapter but builds LocalizedDescription1, the type that
   * LookupErrorAdapter stores.
   */
  public object SingleValueAdapter : Adapter<NgpPlayersSocialQuery.LocalizedDescription1> {
    public val FIELD_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPlayersSocialQuery.LocalizedDescription1 {
      var _value: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayersSocialQuery.LocalizedDescription1(
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.LocalizedDescription1
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object PlayerResultAdapter : Adapter<NgpPlayersSocialQuery.NgpPlayer> {
    /**
     * Only __typename is selected in the first pass, so the type is known before any variant is
     * parsed, and every other key is skipped.
     */
    public val FIELD_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPlayersSocialQuery.NgpPlayer {
      var __typename: String? = null
      while (true) {
        // The loop runs to the end of the object. Because the element is buffered by obj(true),
        // __typename need not be the first key.
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a type no variant can be chosen, so a missing __typename throws
      // IllegalStateException with this message.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Each matching type condition reads the same object again from its start.
      var asNGPPlayer: NgpPlayersSocialQuery.OnNGPPlayer? = null
      // Each check names a single type, so one __typename matches at most one of the three
      // branches. For __typename "NGPPlayerLookupError" only the third branch runs, and
      // onNGPPlayer and onNGPPlayerNotFoundError stay null.
      if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass consumed the whole object, so without this rewind the variant adapter
        // would start past its end.
        reader.rewind()
        asNGPPlayer = NgpPlayerAdapter.fromJson(reader, customScalarAdapters)
      }

      var asNGPPlayerNotFoundError: NgpPlayersSocialQuery.OnNGPPlayerNotFoundError? = null
      if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asNGPPlayerNotFoundError = NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      var asNGPPlayerLookupError: NgpPlayersSocialQuery.OnNGPPlayerLookupError? = null
      if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asNGPPlayerLookupError = LookupErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // An unrecognized __typename is not an error: it yields an NgpPlayer that has only
      // __typename set and all three variant fields null.
      return NgpPlayersSocialQuery.NgpPlayer(
        __typename = __typename,
        onNGPPlayer = asNGPPlayer,
        onNGPPlayerNotFoundError = asNGPPlayerNotFoundError,
        onNGPPlayerLookupError = asNGPPlayerLookupError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.NgpPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Variant adapters write their keys directly into the current object, with no object of
      // their own, which matches the flat shape that fromJson reads.
      if (value.onNGPPlayer != null) {
        NgpPlayerAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer)
      }
      if (value.onNGPPlayerNotFoundError != null) {
        NotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerNotFoundError)
      }
      if (value.onNGPPlayerLookupError != null) {
        LookupErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerLookupError)
      }
    }
  }

  /**
   * Builds the NGPPlayer variant from five fragment adapters, each of which sees the whole object.
   * Its rewinds need a buffered reader, which the obj(true) wrapper in Data supplies.
   */
  public object NgpPlayerAdapter : Adapter<NgpPlayersSocialQuery.OnNGPPlayer> {
    public val FIELD_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPlayersSocialQuery.OnNGPPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // This first pass only captures __typename. The fragment reads below start again from
          // the object's start.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every fragment reads the same object again from its start.
      reader.rewind()
      val ngpWhaleLogStrategyFragment =
          PlayerFieldsAdapters.PlayerFieldsAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val asFragmentEventAdded =
          PresenceFieldsAdapters.PresenceFieldsAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val asFragmentBugsnagEvent =
          FriendshipAdapters.FriendshipAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val asFragmentAppLaunchLatencyEvent =
          SocialEvidenceAdapters.SocialEvidenceFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val ngpWhaleLogStrategyFragment1 =
          BlockDetailsAdapters.BlockDetailsAdapter.fromJson(reader,
          customScalarAdapters)
      // __typename is checked again here, and missingField throws if the key was absent. Each
      // fragment value is stored exactly as its adapter returned it.
      return NgpPlayersSocialQuery.OnNGPPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerFields = ngpWhaleLogStrategyFragment,
        presenceFields = asFragmentEventAdded,
        friendshipFields = asFragmentBugsnagEvent,
        socialEvidenceFields = asFragmentAppLaunchLatencyEvent,
        blockFields = ngpWhaleLogStrategyFragment1
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.OnNGPPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each fragment adapter writes its own keys into this same object, in the same order that
      // fromJson reads them.
      PlayerFieldsAdapters.PlayerFieldsAdapter.toJson(writer,
          customScalarAdapters, value.playerFields)
      PresenceFieldsAdapters.PresenceFieldsAdapter.toJson(writer, customScalarAdapters,
          value.presenceFields)
      FriendshipAdapters.FriendshipAdapter.toJson(writer, customScalarAdapters,
          value.friendshipFields)
      SocialEvidenceAdapters.SocialEvidenceFragmentAdapter.toJson(writer,
          customScalarAdapters, value.socialEvidenceFields)
      BlockDetailsAdapters.BlockDetailsAdapter.toJson(writer,
          customScalarAdapters, value.blockFields)
    }
  }

  /**
   * Parses the lookup-error variant. The first field-name loop here reads every value itself,
   * because no rewind happens inside this object.
   */
  public object LookupErrorAdapter : Adapter<NgpPlayersSocialQuery.OnNGPPlayerLookupError> {
    /**
     * Indices: 0 is __typename, 1 is playerId, 2 is localizedDescription.
     */
    public val FIELD_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPlayersSocialQuery.OnNGPPlayerLookupError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: NgpPlayersSocialQuery.LocalizedDescription1? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() is called without buffering because nothing rewinds inside this object. An
          // explicit null or a missing key leaves localizedDescription null.
          2 -> localizedDescription =
              SingleValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and playerId are required. If either never appeared, missingField throws and
      // parsing of the response stops with that exception, while localizedDescription may stay
      // null.
      return NgpPlayersSocialQuery.OnNGPPlayerLookupError(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.OnNGPPlayerLookupError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      // The key is always written, so an input that lacked localizedDescription comes out with an
      // explicit null.
      writer.name("localizedDescription")
      SingleValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }

  /**
   * Parses the not-found variant with the same required fields and key order as
   * LookupErrorAdapter.
   */
  public object NotFoundErrorAdapter : Adapter<NgpPlayersSocialQuery.OnNGPPlayerNotFoundError> {
    public val FIELD_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpPlayersSocialQuery.OnNGPPlayerNotFoundError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: NgpPlayersSocialQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // playerId goes through the non-null StringAdapter, so a JSON null here is not accepted
          // as a value.
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // NotFoundError uses LocalizedDescription here, while LookupError uses LocalizedDescription1. The two
          // have the same shape, but they are distinct types and are not interchangeable.
          2 -> localizedDescription =
              ValueDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename or playerId throws through missingField. A missing
      // localizedDescription gives null.
      return NgpPlayersSocialQuery.OnNGPPlayerNotFoundError(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.OnNGPPlayerNotFoundError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      // The key is written even when the value is null, mirroring LookupErrorAdapter.toJson.
      writer.name("localizedDescription")
      ValueDataAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }
}
