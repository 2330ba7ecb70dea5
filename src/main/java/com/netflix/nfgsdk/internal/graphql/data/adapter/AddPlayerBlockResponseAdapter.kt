/*
 * Converts the JSON response of an add-player-block mutation to and from Kotlin model objects
 * through Apollo's Adapter interface. DataAdapter reads the one top-level field and hands its
 * object to AddPlayerBlockResultAdapter. That adapter reads __typename, then rewinds the reader so
 * that the fragment adapter whose type matches can read the same object again. Each fragment
 * adapter holds one nullable string field. Writing follows the same path, putting __typename and
 * then the set fragment's field into a single object.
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
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.NgpPlayerPrivacy_addPlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.OnAddPlayerBlockSuccess
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.OnDuplicatePlayerBlockError
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.OnPlayerToBeBlockedNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.OnSelfPlayerBlockError

public object AddPlayerBlockResponseAdapter {
  /**
   * Reads and writes the success fragment. Only its fields are handled here; the enclosing object
   * is opened and closed by the caller.
   */
  public object SuccessAdapter : Adapter<OnAddPlayerBlockSuccess> {
    /**
     * The position of each name is what selectName returns, so "blockedId" at index 0 matches the
     * `0 ->` branch in read.
     */
    public val RESPONSE_NAMES: List<String> = listOf("blockedId")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): OnAddPlayerBlockSuccess = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnAddPlayerBlockSuccess,
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * selectName skips fields that are not listed and returns -1 once the object has no more
     * names, which ends the loop. If "blockedId" is absent, the result still gets built with
     * blockedId = null; it is not reported as a missing field.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAddPlayerBlockSuccess {
      var blockedId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> blockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnAddPlayerBlockSuccess(
        blockedId = blockedId,
      )
    }

    /**
     * The name is always written, so a null blockedId comes out as a JSON null rather than being
     * left out.
     */
    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnAddPlayerBlockSuccess,
    ) {
      writer.name("blockedId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.blockedId)
    }
  }

  /**
   * Same pattern as SuccessAdapter, for the self-block error and its "description" field.
   */
  public object SelfErrorAdapter : Adapter<OnSelfPlayerBlockError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): OnSelfPlayerBlockError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnSelfPlayerBlockError,
    ): Unit = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSelfPlayerBlockError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnSelfPlayerBlockError(
        description = description,
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnSelfPlayerBlockError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same pattern as SuccessAdapter, for the duplicate-block error and its "description" field.
   */
  public object DuplicateErrorAdapter : Adapter<OnDuplicatePlayerBlockError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): OnDuplicatePlayerBlockError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnDuplicatePlayerBlockError,
    ): Unit = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnDuplicatePlayerBlockError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnDuplicatePlayerBlockError(
        description = description,
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnDuplicatePlayerBlockError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same pattern as SuccessAdapter, for the not-found error and its "description" field.
   */
  public object NotFoundErrorAdapter : Adapter<OnPlayerToBeBlockedNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): OnPlayerToBeBlockedNotFoundError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnPlayerToBeBlockedNotFoundError,
    ): Unit = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPlayerToBeBlockedNotFoundError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnPlayerToBeBlockedNotFoundError(
        description = description,
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnPlayerToBeBlockedNotFoundError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Reads the polymorphic mutation result by dispatching on __typename to the four fragment
   * adapters.
   */
  public object AddPlayerBlockResultAdapter : Adapter<NgpPlayerPrivacy_addPlayerBlock> {
    /**
     * Only __typename is selected in the first pass; the loop skips every other field until the
     * end of the object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): NgpPlayerPrivacy_addPlayerBlock = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerPrivacy_addPlayerBlock,
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * The first pass consumes the whole object, so rewind() must be able to replay it. That works
     * because DataAdapter reads this adapter through obj(true), which buffers the object.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacy_addPlayerBlock {
      var __typename: String? = null
      var asSuccess: OnAddPlayerBlockSuccess? = null
      var asSelfError: OnSelfPlayerBlockError? = null
      var asDuplicateError: OnDuplicatePlayerBlockError? = null
      var asNotFound: OnPlayerToBeBlockedNotFoundError? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // StringAdapter is non-nullable, and this check throws IllegalStateException when the key
      // never appeared, so a response without __typename fails here.
      check(__typename != null) {
        "__typename was not found".toString()
      }
      // Each matching fragment reads the same object again from its start.
      if (possibleTypes("NGPPlayerPrivacy_AddPlayerBlockSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Without rewind the reader would sit at the end of the object, and the fragment's read
        // would find no fields.
        reader.rewind()
        asSuccess = SuccessAdapter.read(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPPlayerPrivacy_SelfPlayerBlockError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asSelfError = SelfErrorAdapter.read(reader, customScalarAdapters)
      }
      // Example: with __typename "NGPPlayerPrivacy_DuplicatePlayerBlockError", only this test
      // passes. asDuplicateError gets filled and the other three stay null.
      if (possibleTypes("NGPPlayerPrivacy_DuplicatePlayerBlockError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asDuplicateError = DuplicateErrorAdapter.read(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asNotFound = NotFoundErrorAdapter.read(reader, customScalarAdapters)
      }
      // Each test names a different type and __typename is a single string, so at most one as*
      // field is non-null. An unrecognized type leaves all four null.
      return NgpPlayerPrivacy_addPlayerBlock(
        __typename = __typename,
        asSuccess = asSuccess,
        asSelfError = asSelfError,
        asDuplicateError = asDuplicateError,
        asNotFound = asNotFound,
      )
    }

    /**
     * The fragment fields go into the same object as __typename rather than a nested one,
     * mirroring how read takes them from one object.
     */
    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerPrivacy_addPlayerBlock,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.asSuccess?.let {
        SuccessAdapter.write(writer, customScalarAdapters, it)
      }
      value.asSelfError?.let {
        SelfErrorAdapter.write(writer, customScalarAdapters, it)
      }
      value.asDuplicateError?.let {
        DuplicateErrorAdapter.write(writer, customScalarAdapters, it)
      }
      value.asNotFound?.let {
        NotFoundErrorAdapter.write(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads the top-level "data" object, whose only selected field is the mutation result.
   */
  public object DataAdapter : Adapter<Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_addPlayerBlock")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data,
    ): Unit = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var ngpPlayerPrivacy_addPlayerBlock: NgpPlayerPrivacy_addPlayerBlock? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps the result adapter so the nested object is buffered, which the
          // rewind() calls in AddPlayerBlockResultAdapter.read depend on.
          0 -> ngpPlayerPrivacy_addPlayerBlock =
              AddPlayerBlockResultAdapter.obj(true).`fromJson`(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the key was not present, so Data is never built with a null
      // result.
      if (ngpPlayerPrivacy_addPlayerBlock == null) {
        missingField(reader, "ngpPlayerPrivacy_addPlayerBlock")
      }
      return Data(
        ngpPlayerPrivacy_addPlayerBlock = ngpPlayerPrivacy_addPlayerBlock,
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data,
    ) {
      writer.name("ngpPlayerPrivacy_addPlayerBlock")
      // Writing goes through the same obj(true) wrapper as reading, which emits the surrounding
      // object braces.
      AddPlayerBlockResultAdapter.obj(true).`toJson`(writer, customScalarAdapters,
          value.ngpPlayerPrivacy_addPlayerBlock)
    }
  }
}
