/*
 * Converts the Accept mutation's JSON response to and from the AcceptMutation model classes. Data
 * reads the nullable result object in buffered form. Result reads __typename first, then rewinds
 * and parses the same object again as whichever of Success or Failure the typename matches.
 * Success reads a nullable item with a nullable id, and Failure a nullable message. Writing runs
 * the other way and flattens any present fragment's fields into the result object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AcceptMutation

/**
 * Reads and writes the data of the Accept mutation.
 */
object AcceptMutation_ResponseAdapter {
  object Data : Adapter<AcceptMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptMutation.Data {
      var result: AcceptMutation.Result? = null
      // selectName returns the index of the next listed key, and any other return ends the loop. A
      // response without a result key therefore just leaves result null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole result object in memory, which is what allows
          // Result.fromJson to call rewind on it.
          0 -> result = Result.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcceptMutation.Data(result)
    }

    /**
     * Only the key and its value are written here; opening and closing the enclosing object is
     * left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptMutation.Data) {
      writer.name("result")
      Result.obj(true).nullable().toJson(writer, customScalarAdapters, value.result)
    }
  }

  object Result : Adapter<AcceptMutation.Result> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only __typename is listed, so this first pass picks up nothing else from the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptMutation.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a typename neither fragment can be chosen, so the read fails with
      // IllegalStateException instead of returning a partial Result.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var success: AcceptMutation.Success? = null
      // evaluate is true when __typename is among the given types. For example,
      // NGPProfileAcceptSuccess fills success and leaves failure null, while a typename matching
      // neither type yields a Result with both fragments null.
      if (possibleTypes("NGPProfileAcceptSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already consumed the object, so the reader returns to its start
        // before Success looks for item.
        reader.rewind()
        success = Success.fromJson(reader, customScalarAdapters)
      }
      var failure: AcceptMutation.Failure? = null
      if (possibleTypes("NGPProfileAcceptFailure").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        failure = Failure.fromJson(reader, customScalarAdapters)
      }
      return AcceptMutation.Result(__typename, success, failure)
    }

    /**
     * Fragment fields go straight into the same object after __typename, with no nested object of
     * their own. This mirrors how fromJson reads them from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptMutation.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.success != null) {
        Success.toJson(writer, customScalarAdapters, value.success)
      }
      if (value.failure != null) {
        Failure.toJson(writer, customScalarAdapters, value.failure)
      }
    }
  }

  object Success : Adapter<AcceptMutation.Success> {
    val RESPONSE_NAMES: List<String> = listOf("item")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptMutation.Success {
      var item: AcceptMutation.Item? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here, because Item never rewinds.
          0 -> item = Item.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcceptMutation.Success(item)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptMutation.Success) {
      writer.name("item")
      Item.obj().nullable().toJson(writer, customScalarAdapters, value.item)
    }
  }

  object Item : Adapter<AcceptMutation.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptMutation.Item {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is nullable, so an absent or null id produces Item(null) rather than an error.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcceptMutation.Item(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptMutation.Item) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Failure : Adapter<AcceptMutation.Failure> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptMutation.Failure {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // message is optional: without it the result is Failure(null).
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcceptMutation.Failure(message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptMutation.Failure) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
