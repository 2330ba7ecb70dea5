/*
 * Converts the JSON result of the suggest-handle mutation to and from UpiSuggestHandleMutation
 * models. DataAdapter requires the ngpPlayer_suggestHandle object and reads it buffered. That lets
 * NgpPlayer_suggestHandleAdapter take __typename, rewind, and fill the one on* field matching that
 * type. The success case goes through OnNGPPlayer_SuggestedHandleAdapter, while both error cases
 * share readMessage, which reads only message. When writing, __typename comes first and the chosen
 * branch's fields follow in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation

/**
 * Response adapters of UpiSuggestHandleMutation. The result is read by __typename; the on* field of
 * the matching type is read from the same, buffered object again.
 */
object UpiSuggestHandleAdapter {
  object DataAdapter : Adapter<UpiSuggestHandleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_suggestHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiSuggestHandleMutation.Data {
      var ngpPlayer_suggestHandle: UpiSuggestHandleMutation.NgpPlayer_suggestHandle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so NgpPlayer_suggestHandleAdapter can rewind it once for
          // each branch it tries.
          0 -> ngpPlayer_suggestHandle =
              NgpPlayer_suggestHandleAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required: if its name never appears, missingField throws.
      return UpiSuggestHandleMutation.Data(
        ngpPlayer_suggestHandle = ngpPlayer_suggestHandle
            ?: missingField(reader, "ngpPlayer_suggestHandle")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpiSuggestHandleMutation.Data) {
      writer.name("ngpPlayer_suggestHandle")
      NgpPlayer_suggestHandleAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.ngpPlayer_suggestHandle)
    }
  }

  object NgpPlayer_suggestHandleAdapter : Adapter<UpiSuggestHandleMutation.NgpPlayer_suggestHandle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Name list used by readMessage, where index 0 is message.
     */
    private val MESSAGE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiSuggestHandleMutation.NgpPlayer_suggestHandle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename picks the branch, so check throws IllegalStateException when it is absent.
      check(__typename != null) {
        "__typename was not found"
      }

      var onNGPPlayer_SuggestedHandle: UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle? = null
      // A __typename of "NGPPlayer_SuggestedHandle" fills only this field and leaves the two error
      // fields null; each error type likewise fills only its own field.
      if (possibleTypes("NGPPlayer_SuggestedHandle").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPPlayer_SuggestedHandle = OnNGPPlayer_SuggestedHandleAdapter.fromJson(reader,
            customScalarAdapters)
      }

      var onNGPPlayer_HandleSuggestionsPoolExhaustedError:
          UpiSuggestHandleMutation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError? = null
      if (possibleTypes("NGPPlayer_HandleSuggestionsPoolExhaustedError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinds before each branch so that readMessage starts from the object's first field, not
        // from where the __typename loop stopped.
        reader.rewind()
        onNGPPlayer_HandleSuggestionsPoolExhaustedError =
            UpiSuggestHandleMutation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError(
                readMessage(reader, customScalarAdapters))
      }

      var onNGPPlayer_SuggestHandleThottledError:
          UpiSuggestHandleMutation.OnNGPPlayer_SuggestHandleThottledError? = null
      if (possibleTypes("NGPPlayer_SuggestHandleThottledError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // Built directly from readMessage, because this error type's constructor takes only the
        // message string.
        onNGPPlayer_SuggestHandleThottledError =
            UpiSuggestHandleMutation.OnNGPPlayer_SuggestHandleThottledError(
                readMessage(reader, customScalarAdapters))
      }

      return UpiSuggestHandleMutation.NgpPlayer_suggestHandle(
        __typename = __typename,
        onNGPPlayer_SuggestedHandle = onNGPPlayer_SuggestedHandle,
        onNGPPlayer_HandleSuggestionsPoolExhaustedError = onNGPPlayer_HandleSuggestionsPoolExhaustedError,
        onNGPPlayer_SuggestHandleThottledError = onNGPPlayer_SuggestHandleThottledError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpiSuggestHandleMutation.NgpPlayer_suggestHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPPlayer_SuggestedHandle?.let {
        OnNGPPlayer_SuggestedHandleAdapter.toJson(writer, customScalarAdapters, it)
      }
      // Each error branch writes just a message pair, the inverse of readMessage, while the
      // success branch delegates to its own adapter.
      value.onNGPPlayer_HandleSuggestionsPoolExhaustedError?.let {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, it.message)
      }
      value.onNGPPlayer_SuggestHandleThottledError?.let {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, it.message)
      }
    }

    /**
     * Both error types select only their message.
     */
    private fun readMessage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
      var message: String? = null
      while (true) {
        // Takes message at index 0 of MESSAGE_NAMES and stops at the first index outside that
        // list.
        when (reader.selectName(MESSAGE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // message is required for both error types. If it is absent, missingField throws and the
      // whole suggestHandle read fails.
      return message ?: missingField(reader, "message")
    }
  }

  object OnNGPPlayer_SuggestedHandleAdapter :
      Adapter<UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle> {
    /**
     * Indexes 0 and 1 match the when branches below, and nextAvailableAfterMillis is read as an
     * Int through IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("handle", "nextAvailableAfterMillis")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle {
      var handle: String? = null
      var nextAvailableAfterMillis: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, and handle is checked first, so a response lacking both reports
      // handle as the missing field.
      return UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle(
        handle = handle ?: missingField(reader, "handle"),
        nextAvailableAfterMillis = nextAvailableAfterMillis
            ?: missingField(reader, "nextAvailableAfterMillis")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle) {
      writer.name("handle")
      StringAdapter.toJson(writer, customScalarAdapters, value.handle)
      writer.name("nextAvailableAfterMillis")
      IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
    }
  }
}
