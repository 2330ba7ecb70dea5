/*
 * Converts the JSON response of the player-by-handle GraphQL query to and from
 * NgpPlayerByHandleQuery model objects through Apollo's Adapter interface. Data reads the single
 * "ngpPlayer" field with PlayerAdapter. PlayerAdapter reads __typename first, then rewinds the
 * reader and parses the same object again with each variant adapter whose type condition matches
 * that typename. The NGPPlayer variant combines five fragment adapters over one object, while the
 * two error variants read a player id and an optional localized description. Writing mirrors
 * reading field by field, and every adapter here is a stateless singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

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
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockDetailsAdapters.BlockDetailsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipAdapters.FriendshipAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapters.PlayerFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFieldsAdapters.PresenceFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceAdapters.SocialEvidenceFragmentAdapter

/**
 * Groups one adapter per model type of the query; adapters refer to each other by object name, so
 * no instance is created or shared.
 */
object NgpPlayerByHandleQueryResponseAdapter {
    object Data : Adapter<NgpPlayerByHandleQuery.Data> {
    /**
     * selectName returns the position of a matched name in this list, so index 0 means
     * "ngpPlayer"; any other result ends the read loop.
     */
    val RESPONSE_KEYS: List<String> = listOf("ngpPlayer")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerByHandleQuery.Data) = write(writer, customScalarAdapters, value)

    /**
     * If "ngpPlayer" never appears, the loop ends with the variable still null, so an absent field
     * and a JSON null both give a Data with a null ngpPlayer.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.Data {
      var ngpPlayer: NgpPlayerByHandleQuery.NgpPlayer? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // The object is read in buffered mode because PlayerAdapter rewinds the reader several
          // times over the same object, and nullable() turns a JSON null into a Kotlin null before
          // PlayerAdapter is called.
          0 -> ngpPlayer = PlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayerByHandleQuery.Data(
        ngpPlayer = ngpPlayer
      )
    }

    /**
     * Writes only the name and value of the single field; the enclosing JSON object is opened and
     * closed by whoever calls this adapter.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.Data
    ) {
      writer.name("ngpPlayer")
      // The same buffered, nullable wrapping as on read, so a null ngpPlayer is written as a JSON
      // null.
      PlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
    }
  }

  /**
   * Reads the nested localizedDescription object of the not-found error variant, which holds one
   * optional string.
   */
  object DescriptionAdapter : Adapter<NgpPlayerByHandleQuery.LocalizedDescription> {
    val RESPONSE_KEYS: List<String> = listOf("value")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerByHandleQuery.LocalizedDescription) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.LocalizedDescription {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // NullableStringAdapter accepts a JSON null here, so both a missing key and a null value
          // leave value as null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayerByHandleQuery.LocalizedDescription(
        value = value
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.LocalizedDescription
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Has the same single-field layout as DescriptionAdapter but builds LocalizedDescription1, the
   * type used by the lookup-error variant.
   */
  object MessageAdapter : Adapter<NgpPlayerByHandleQuery.LocalizedDescription1> {
    val RESPONSE_KEYS: List<String> = listOf("value")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerByHandleQuery.LocalizedDescription1) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.LocalizedDescription1 {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayerByHandleQuery.LocalizedDescription1(
        value = value
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.LocalizedDescription1
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the polymorphic ngpPlayer object into a result that holds the typename plus one nullable
   * slot per variant.
   */
  object PlayerAdapter : Adapter<NgpPlayerByHandleQuery.NgpPlayer> {
    val RESPONSE_KEYS: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerByHandleQuery.NgpPlayer) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.NgpPlayer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // StringAdapter does not accept null, so a JSON null typename fails here rather than at
          // the check below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With no typename no variant can be chosen, so reading stops with an IllegalStateException
      // rather than the missingField error the variant adapters use.
      check(__typename != null) {
        "__typename was not found"
      }
      // Only the variants whose type condition matches the typename are read
      var ngpPlayer: NgpPlayerByHandleQuery.OnNGPPlayer? = null
      // For example, with __typename "NGPPlayerNotFoundError" only the second of the three checks
      // passes, so onNGPPlayer and onNGPPlayerLookupError stay null; the checks also take the
      // false variables and deferred fragment ids from customScalarAdapters into account.
      if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The typename loop has already consumed part of the object, so the reader must go back to
        // its start before the variant adapter reads all its fields.
        reader.rewind()
        ngpPlayer = NgpPlayerAdapter.read(reader, customScalarAdapters)
      }

      var notFoundError: NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError? = null
      if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        notFoundError = NotFoundErrorAdapter.read(reader, customScalarAdapters)
      }

      var lookupError: NgpPlayerByHandleQuery.OnNGPPlayerLookupError? = null
      if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        lookupError = LookupErrorAdapter.read(reader, customScalarAdapters)
      }

      // A typename that matches none of the three conditions still yields a result, with all three
      // variant fields null.
      return NgpPlayerByHandleQuery.NgpPlayer(
        __typename = __typename,
        onNGPPlayer = ngpPlayer,
        onNGPPlayerNotFoundError = notFoundError,
        onNGPPlayerLookupError = lookupError
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.NgpPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the variants that are set are written, so a value with an unmatched typename writes
      // just its __typename.
      if (value.onNGPPlayer != null) {
        NgpPlayerAdapter.write(writer, customScalarAdapters, value.onNGPPlayer)
      }
      if (value.onNGPPlayerNotFoundError != null) {
        NotFoundErrorAdapter.write(writer, customScalarAdapters, value.onNGPPlayerNotFoundError)
      }
      if (value.onNGPPlayerLookupError != null) {
        LookupErrorAdapter.write(writer, customScalarAdapters, value.onNGPPlayerLookupError)
      }
    }
  }

  /**
   * Reads the successful player variant by layering five fragment adapters over the same buffered
   * object.
   */
  object NgpPlayerAdapter : Adapter<NgpPlayerByHandleQuery.OnNGPPlayer> {
    val RESPONSE_KEYS: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerByHandleQuery.OnNGPPlayer) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.OnNGPPlayer {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // The typename is read again here even though PlayerAdapter already has it, because this
          // adapter builds its own value from the reader.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment parses the same object again from its start
      reader.rewind()
      // Each fragment adapter reads only the fields it selects and skips the rest, so their order
      // here does not change what any of them sees.
      val playerFields = PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val presenceFields = PresenceFieldsAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val friendshipFields = FriendshipAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val socialEvidenceFields = SocialEvidenceFragmentAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val blockFields = BlockDetailsAdapter.fromJson(reader, customScalarAdapters)
      // missingField throws when the object had no __typename.
      return NgpPlayerByHandleQuery.OnNGPPlayer(
        __typename = typename ?: missingField(reader, "__typename"),
        playerFields = playerFields,
        presenceFields = presenceFields,
        friendshipFields = friendshipFields,
        socialEvidenceFields = socialEvidenceFields,
        blockFields = blockFields
      )
    }

    /**
     * Writes the typename and then every fragment's fields one after another into the same JSON
     * object, in the same order as they are read.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.OnNGPPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
      PresenceFieldsAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
      FriendshipAdapter.toJson(writer, customScalarAdapters, value.friendshipFields)
      SocialEvidenceFragmentAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
      BlockDetailsAdapter.toJson(writer, customScalarAdapters, value.blockFields)
    }
  }

  object LookupErrorAdapter : Adapter<NgpPlayerByHandleQuery.OnNGPPlayerLookupError> {
    /**
     * Positions 0, 1 and 2 match the three branches of the read loop below, so the order of this
     * list must stay in step with them.
     */
    val RESPONSE_KEYS: List<String> = listOf("__typename", "playerId", "localizedDescription")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerByHandleQuery.OnNGPPlayerLookupError) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.OnNGPPlayerLookupError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: NgpPlayerByHandleQuery.LocalizedDescription1? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // This object is read unbuffered because nothing rewinds inside it, and nullable() lets
          // a JSON null description become null.
          2 -> localizedDescription = MessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and playerId are required, so missingField throws if either was absent, while
      // localizedDescription stays null when missing.
      return NgpPlayerByHandleQuery.OnNGPPlayerLookupError(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    /**
     * Always writes all three keys, with a null description written as a JSON null.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.OnNGPPlayerLookupError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      MessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Has the same key layout and rules as LookupErrorAdapter but builds the not-found variant and
   * uses DescriptionAdapter for its description.
   */
  object NotFoundErrorAdapter : Adapter<NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError> {
    val RESPONSE_KEYS: List<String> = listOf("__typename", "playerId", "localizedDescription")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: NgpPlayerByHandleQuery.LocalizedDescription? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses DescriptionAdapter rather than MessageAdapter, because this variant's description
          // field has the type LocalizedDescription.
          2 -> localizedDescription = DescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rule as the lookup variant: a missing typename or playerId throws through
      // missingField, while a missing description gives null.
      return NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      // The description goes through the same unbuffered, nullable wrapping used to read it, so a
      // null value is written as a JSON null.
      DescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }
}
