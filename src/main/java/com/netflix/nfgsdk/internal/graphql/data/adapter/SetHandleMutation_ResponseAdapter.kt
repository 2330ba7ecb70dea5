/*
 * Converts the set-handle mutation's JSON result to and from SetHandleMutation types, choosing
 * which of four branches to fill from the result's __typename. Data reads the buffered
 * upiSetHandle object. UpiSetHandle reads __typename first, then rewinds and re-reads that object
 * once for each matching branch, and the three error branches share readAlert and writeAlert.
 * Alert rewinds its own buffered object so that AlertFieldsAdapter sees every field. These rewinds
 * depend on the obj(true) buffering set up in Data and readAlert, while Handle is read straight
 * from the stream.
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
import com.netflix.nfgsdk.internal.graphql.data.SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapters

/**
 * Response adapters of SetHandleMutation. The result is read by __typename; each error type carries
 * an alert that the alertFields fragment adapter reads from the same, buffered object again.
 */
object SetHandleMutation_ResponseAdapter {
  object Data : Adapter<SetHandleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetHandleMutation.Data {
      var upiSetHandle: SetHandleMutation.UpiSetHandle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole upiSetHandle object, which the reader.rewind() calls in
          // UpiSetHandle need. A JSON null or an absent key leaves upiSetHandle null.
          0 -> upiSetHandle = UpiSetHandle.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetHandleMutation.Data(upiSetHandle = upiSetHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SetHandleMutation.Data) {
      writer.name("upiSetHandle")
      // The key is always written, as a JSON null when upiSetHandle is null.
      UpiSetHandle.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
  }

  object UpiSetHandle : Adapter<SetHandleMutation.UpiSetHandle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetHandleMutation.UpiSetHandle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when the object has no __typename, since none of the
      // branches below can be chosen without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each branch rewinds to the start of the buffered object and reads it again. Every
      // possibleTypes check names one type, so for __typename "UPIHandleModerationError" only the
      // moderation branch runs and the other three stay null. An unknown typename leaves all four
      // null but still returns a value.
      var onUPISetHandleSuccess: SetHandleMutation.OnUPISetHandleSuccess? = null
      if (matches("UPISetHandleSuccess", __typename, customScalarAdapters)) {
        reader.rewind()
        onUPISetHandleSuccess = OnUPISetHandleSuccess.fromJson(reader, customScalarAdapters)
      }
      var onUPIHandleValidationError: SetHandleMutation.OnUPIHandleValidationError? = null
      if (matches("UPIHandleValidationError", __typename, customScalarAdapters)) {
        reader.rewind()
        // readAlert re-reads this object's __typename and its alert. The first element becomes the
        // branch's typename, and a non-null alert pair (typename, AlertFields) is wrapped in
        // SetHandleMutation.Alert.
        val (typename, alert) = readAlert(reader, customScalarAdapters)
        onUPIHandleValidationError = SetHandleMutation.OnUPIHandleValidationError(typename,
            alert?.let { SetHandleMutation.Alert(it.first, it.second) })
      }
      var onUPIHandleModerationError: SetHandleMutation.OnUPIHandleModerationError? = null
      if (matches("UPIHandleModerationError", __typename, customScalarAdapters)) {
        reader.rewind()
        val (typename, alert) = readAlert(reader, customScalarAdapters)
        // This is the same as the validation branch except that the pair is wrapped in Alert1. The
        // three error branches differ only in their wrapper types.
        onUPIHandleModerationError = SetHandleMutation.OnUPIHandleModerationError(typename,
            alert?.let { SetHandleMutation.Alert1(it.first, it.second) })
      }
      var onUPIHandleUnavailableError: SetHandleMutation.OnUPIHandleUnavailableError? = null
      if (matches("UPIHandleUnavailableError", __typename, customScalarAdapters)) {
        reader.rewind()
        val (typename, alert) = readAlert(reader, customScalarAdapters)
        onUPIHandleUnavailableError = SetHandleMutation.OnUPIHandleUnavailableError(typename,
            alert?.let { SetHandleMutation.Alert2(it.first, it.second) })
      }

      return SetHandleMutation.UpiSetHandle(
        __typename = __typename,
        onUPISetHandleSuccess = onUPISetHandleSuccess,
        onUPIHandleValidationError = onUPIHandleValidationError,
        onUPIHandleModerationError = onUPIHandleModerationError,
        onUPIHandleUnavailableError = onUPIHandleUnavailableError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SetHandleMutation.UpiSetHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes one flat object: __typename, then the fields of each non-null branch. For a
      // validation error the keys are __typename then alert. The error's own typename is not
      // written, so on reading back readAlert takes it from that outer __typename key.
      value.onUPISetHandleSuccess?.let { OnUPISetHandleSuccess.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleValidationError?.let {
        writeAlert(writer, customScalarAdapters, it.alert?.let { a -> a.__typename to a.alertFields })
      }
      value.onUPIHandleModerationError?.let {
        writeAlert(writer, customScalarAdapters, it.alert?.let { a -> a.__typename to a.alertFields })
      }
      value.onUPIHandleUnavailableError?.let {
        writeAlert(writer, customScalarAdapters, it.alert?.let { a -> a.__typename to a.alertFields })
      }
    }

    /**
     * True when typename satisfies possibleTypes(type), evaluated with the false variables and
     * deferred fragment identifiers carried by the adapters.
     */
    private fun matches(type: String, typename: String, adapters: CustomScalarAdapters): Boolean =
        possibleTypes(type).evaluate(adapters.falseVariables, typename,
            adapters.deferredFragmentIdentifiers, null)
  }

  /**
   * The three error types share one shape: their own __typename and a nullable alert.
   */
  private val ERROR_NAMES: List<String> = listOf("__typename", "alert")

  /**
   * Reads an error object from its current position into (__typename, alert), where alert is null
   * if its key is absent or a JSON null. The caller must rewind first, or keys that were already
   * consumed are not seen. missingField throws if __typename is absent, though UpiSetHandle has
   * already required it on this same object.
   */
  private fun readAlert(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Pair<String, Pair<String, AlertFields>?> {
    var __typename: String? = null
    var alert: Pair<String, AlertFields>? = null
    while (true) {
      when (reader.selectName(ERROR_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the alert so that Alert.fromJson can rewind within it.
        1 -> alert = Alert.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return (__typename ?: missingField(reader, "__typename")) to alert
  }

  private fun writeAlert(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      alert: Pair<String, AlertFields>?) {
    writer.name("alert")
    Alert.obj(true).nullable().toJson(writer, customScalarAdapters, alert)
  }

  /**
   * An alert is its __typename plus the alertFields fragment, read from the same object.
   */
  private object Alert : Adapter<Pair<String, AlertFields>> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Pair<String, AlertFields> {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After __typename has been taken, rewind returns to the start of the alert object, so
      // AlertFieldsAdapter reads every key, including the ones the first pass skipped.
      reader.rewind()
      val alertFields = AlertFieldsAdapters.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return (__typename ?: missingField(reader, "__typename")) to alertFields
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: Pair<String, AlertFields>) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.first)
      // value.first is the alert's __typename and value.second its AlertFields, the same pairing
      // that fromJson returns.
      AlertFieldsAdapters.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.second)
    }
  }

  object OnUPISetHandleSuccess : Adapter<SetHandleMutation.OnUPISetHandleSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetHandleMutation.OnUPISetHandleSuccess {
      var handle: SetHandleMutation.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() does not buffer. Handle never rewinds, so it can read straight from the stream.
          0 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetHandleMutation.OnUPISetHandleSuccess(handle = handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SetHandleMutation.OnUPISetHandleSuccess) {
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object Handle : Adapter<SetHandleMutation.Handle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetHandleMutation.Handle {
      var __typename: String? = null
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, and missingField throws without it, while fullHandle may be absent
      // or null. For {"__typename":"X"} the result is Handle("X", null).
      return SetHandleMutation.Handle(
        __typename = __typename ?: missingField(reader, "__typename"),
        fullHandle = fullHandle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SetHandleMutation.Handle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }
}
