/*
 * Converts the PlayerCardPresented mutation result, the outcome of
 * ngpPlayerPrivacy_removePlayerBlock, between JSON and its generated classes. Data requires that
 * field and passes its object, buffered through obj(true), to the inner adapter. The inner adapter
 * takes __typename first, then for each matching type rewinds and reads one nullable string
 * through the private readString helper. Writing runs in the same order, adding the field of
 * whichever fragment is set.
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
import com.netflix.nfgsdk.internal.graphql.data.PlayerCardPresentedMutation

/**
 * Holds both adapters for this mutation; Data is the outer one and calls
 * NgpPlayerPrivacy_removePlayerBlock for its single field's object.
 */
object PlayerCardPresentedMutation_ResponseAdapter {
  object Data : Adapter<PlayerCardPresentedMutation.Data> {
    /**
     * The one key Data reads; selectName returns 0 for it.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_removePlayerBlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayerCardPresentedMutation.Data {
      // Stays null if the key never appears; the loop only ever sets it from index 0.
      var _result: PlayerCardPresentedMutation.NgpPlayerPrivacy_removePlayerBlock? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the inner adapter can rewind once per matching
          // fragment. No nullable() wrapper is used, unlike the signup mutations.
          0 -> _result = NgpPlayerPrivacy_removePlayerBlock.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This field is required, so an absent key makes missingField throw instead of returning a
      // Data with no result.
      return PlayerCardPresentedMutation.Data(
        ngpPlayerPrivacy_removePlayerBlock = _result
            ?: missingField(reader, "ngpPlayerPrivacy_removePlayerBlock"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PlayerCardPresentedMutation.Data) {
      writer.name("ngpPlayerPrivacy_removePlayerBlock")
      // Written through the same buffered, non-nullable wrapper used for reading.
      NgpPlayerPrivacy_removePlayerBlock.obj(true).toJson(writer, customScalarAdapters,
          value.ngpPlayerPrivacy_removePlayerBlock)
    }
  }

  /**
   * Reads __typename, then rewinds to read the one field of the matching inline fragment.
   */
  object NgpPlayerPrivacy_removePlayerBlock :
      Adapter<PlayerCardPresentedMutation.NgpPlayerPrivacy_removePlayerBlock> {
    /**
     * Only __typename is taken in the first pass; fragment fields are read after rewinds, through
     * readString.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayerCardPresentedMutation.NgpPlayerPrivacy_removePlayerBlock {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException with this message when __typename is absent. After it,
      // __typename is treated as non-null.
      check(__typename != null) { "__typename was not found" }

      var _onSuccess: PlayerCardPresentedMutation.OnNGPPlayerPrivacy_RemovePlayerBlockSuccess? = null
      // Example: __typename NGPPlayerPrivacy_RemovePlayerBlockSuccess makes this check true and
      // the next one false, so only _onSuccess is built.
      if (possibleTypes("NGPPlayerPrivacy_RemovePlayerBlockSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has walked the buffered object, so the reader returns to its first key
        // before looking for unblockedId.
        reader.rewind()
        // readString returns null when unblockedId is absent or null, so a success fragment can
        // exist with a null id.
        _onSuccess = PlayerCardPresentedMutation.OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(
          unblockedId = readString(reader, customScalarAdapters, "unblockedId"))
      }
      var _onNotFound: PlayerCardPresentedMutation.OnNGPPlayerPrivacy_PlayerBlockNotFoundError? = null
      // Any __typename other than these two names leaves both fragments null, and the result then
      // carries only __typename.
      if (possibleTypes("NGPPlayerPrivacy_PlayerBlockNotFoundError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // As with the success branch, a missing description gives a not-found fragment whose
        // description is null.
        _onNotFound = PlayerCardPresentedMutation.OnNGPPlayerPrivacy_PlayerBlockNotFoundError(
          description = readString(reader, customScalarAdapters, "description"))
      }
      return PlayerCardPresentedMutation.NgpPlayerPrivacy_removePlayerBlock(
        __typename = __typename,
        onNGPPlayerPrivacy_RemovePlayerBlockSuccess = _onSuccess,
        onNGPPlayerPrivacy_PlayerBlockNotFoundError = _onNotFound,
      )
    }

    /**
     * Scans the object from the reader's current position for one key and returns its value as a
     * nullable string, or null if the key never appears. If the key occurs more than once, the
     * last value wins, because each match overwrites result.
     */
    private fun readString(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        name: String): String? {
      var result: String? = null
      while (true) {
        // The list holds only name, so 0 is the only match and any other result ends the scan.
        when (reader.selectName(listOf(name))) {
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return result
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PlayerCardPresentedMutation.NgpPlayerPrivacy_removePlayerBlock) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, so the output holds unblockedId only for a success value
      // and description only for a not-found value.
      value.onNGPPlayerPrivacy_RemovePlayerBlockSuccess?.let {
        writer.name("unblockedId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.unblockedId)
      }
      value.onNGPPlayerPrivacy_PlayerBlockNotFoundError?.let {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
      }
    }
  }
}
