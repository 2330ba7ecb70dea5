/*
 * Converts the JSON result of the handle-availability query to and from UpiHandleAvailabilityQuery
 * models. Data reads an optional upiHandleAvailability object through a buffered, nullable object
 * adapter. UpiHandleAvailability reads __typename, rewinds, and fills OnUPIHandleAvailable or
 * OnUPIHandleUnavailableError according to that type. Each of those holds one optional nested
 * object, LocalizedDescription or Alert, which again reads __typename, rewinds, and hands the
 * whole object to a shared fragment adapter. Writing mirrors this: __typename comes first,
 * followed by fragment or on* fields flattened into the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.ValueAdapters

/**
 * Response adapters of UpiHandleAvailabilityQuery. The result is read by __typename; fragment
 * fields are read from the same, buffered object again.
 */
object UpiHandleAvailabilityQuery_ResponseAdapter {
  object Data : Adapter<UpiHandleAvailabilityQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("upiHandleAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.Data {
      var upiHandleAvailability: UpiHandleAvailabilityQuery.UpiHandleAvailability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null come back as null, and obj(true) buffers the object so the
          // nested adapter can rewind inside it.
          0 -> upiHandleAvailability =
              UpiHandleAvailability.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the mutation results, this field is optional: if its name never appears, the result
      // simply holds null and no missingField check runs.
      return UpiHandleAvailabilityQuery.Data(upiHandleAvailability = upiHandleAvailability)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpiHandleAvailabilityQuery.Data) {
      writer.name("upiHandleAvailability")
      // A null value is written as a JSON null, and the caller must already be inside the
      // enclosing object.
      UpiHandleAvailability.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.upiHandleAvailability)
    }
  }

  object UpiHandleAvailability : Adapter<UpiHandleAvailabilityQuery.UpiHandleAvailability> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.UpiHandleAvailability {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename neither branch can be chosen, so check throws IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      var onUPIHandleAvailable: UpiHandleAvailabilityQuery.OnUPIHandleAvailable? = null
      // For __typename "UPIHandleAvailable" only this branch runs, and for
      // "UPIHandleUnavailableError" only the next one. Any other value leaves both fields null.
      if (possibleTypes("UPIHandleAvailable").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinds to the start of the buffered object, because the __typename loop has already
        // moved past some of its fields.
        reader.rewind()
        onUPIHandleAvailable = OnUPIHandleAvailable.fromJson(reader, customScalarAdapters)
      }

      var onUPIHandleUnavailableError: UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError? = null
      if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onUPIHandleUnavailableError = OnUPIHandleUnavailableError.fromJson(reader,
            customScalarAdapters)
      }

      return UpiHandleAvailabilityQuery.UpiHandleAvailability(
        __typename = __typename,
        onUPIHandleAvailable = onUPIHandleAvailable,
        onUPIHandleUnavailableError = onUPIHandleUnavailableError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpiHandleAvailabilityQuery.UpiHandleAvailability) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the non-null branch writes, placing its fields next to __typename in the same object.
      value.onUPIHandleAvailable?.let { OnUPIHandleAvailable.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let {
        OnUPIHandleUnavailableError.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object OnUPIHandleAvailable : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleAvailable> {
    val RESPONSE_NAMES: List<String> = listOf("localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.OnUPIHandleAvailable {
      var localizedDescription: UpiHandleAvailabilityQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> localizedDescription =
              LocalizedDescription.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // localizedDescription is optional, so an absent name gives null here.
      return UpiHandleAvailabilityQuery.OnUPIHandleAvailable(localizedDescription = localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpiHandleAvailabilityQuery.OnUPIHandleAvailable) {
      writer.name("localizedDescription")
      LocalizedDescription.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }

  object LocalizedDescription : Adapter<UpiHandleAvailabilityQuery.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.LocalizedDescription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter needs the whole object, including fields passed during the __typename
      // loop, so the reader is rewound first.
      reader.rewind()
      val localizedStringFields = ValueAdapters.LocalizedStringFieldsAdapter
          .fromJson(reader, customScalarAdapters)
      // The __typename check comes after the fragment read, so a missing __typename is reported
      // through missingField only once the fragment adapter has finished.
      return UpiHandleAvailabilityQuery.LocalizedDescription(
        __typename = __typename ?: missingField(reader, "__typename"),
        localizedStringFields = localizedStringFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpiHandleAvailabilityQuery.LocalizedDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written straight into this object after __typename, without a nested
      // object of their own.
      ValueAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters,
          value.localizedStringFields)
    }
  }

  object OnUPIHandleUnavailableError : Adapter<UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError> {
    val RESPONSE_NAMES: List<String> = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError {
      var alert: UpiHandleAvailabilityQuery.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // alert may be absent or a JSON null; both cases leave it null.
          0 -> alert = Alert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError(alert = alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError) {
      writer.name("alert")
      Alert.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  object Alert : Adapter<UpiHandleAvailabilityQuery.Alert> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiHandleAvailabilityQuery.Alert {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Uses the same rewind-then-delegate order as LocalizedDescription, so the alert fragment
      // adapter reads from the start of the buffered object.
      reader.rewind()
      val alertFields = AlertFieldsAdapters.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return UpiHandleAvailabilityQuery.Alert(
        __typename = __typename ?: missingField(reader, "__typename"),
        alertFields = alertFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpiHandleAvailabilityQuery.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the AlertFields members flat into the current object, matching how fromJson reads
      // them from that same object.
      AlertFieldsAdapters.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}
