/*
 * Converts the alertFields fragment between JSON and its data objects, in both directions.
 * AlertFieldsAdapter reads the five top-level keys and hands title, message and the two actions to
 * their own adapters, and each action adapter reads one label. Every text object (title, message
 * and both labels) is read the same way: collect __typename, rewind, and give the same object to
 * ValueAdapters.LocalizedStringFieldsAdapter. That rewind works only because each text adapter is
 * wrapped with obj(true), which buffers its object, while the action adapters never rewind and use
 * plain obj(). Of the fields read here, only __typename inside the text objects is required.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapters for the alertFields fragment on AlertDialog: title, message, errorCode and the two
 * actions, each text read through the localizedStringFields fragment.
 */
object AlertFieldsAdapters {
  object AlertFieldsAdapter : Adapter<AlertFields> {
    /**
     * Each name's position is the index matched in fromJson, so reordering this list without
     * renumbering the branches would put values in the wrong properties.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "message", "errorCode", "dismissAction", "secondaryAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
      var title: AlertFields.Title? = null
      var message: AlertFields.Message? = null
      var errorCode: String? = null
      var dismissAction: AlertFields.DismissAction? = null
      var secondaryAction: AlertFields.SecondaryAction? = null
      // Any selectName result outside 0..4 ends the loop, and a repeated key overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because TitleAdapter and MessageAdapter rewind over their object,
          // and a rewind needs a buffered object.
          0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> message = MessageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() is enough here because DismissActionAdapter and SecondaryActionAdapter
          // read their fields once. The label inside each action gets its own buffered wrapper.
          3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required at this level, so an absent key and a JSON null both leave the
      // property null.
      return AlertFields(
        title = title,
        message = message,
        errorCode = errorCode,
        dismissAction = dismissAction,
        secondaryAction = secondaryAction
      )
    }

    /**
     * All five names are written even when a value is null, and the braces come from the caller's
     * obj wrapper. The wrappers here match those in fromJson, so the output reads back the same
     * way.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
      writer.name("title")
      TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      MessageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("dismissAction")
      DismissActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)
      writer.name("secondaryAction")
      SecondaryActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
    }
  }

  object DismissActionAdapter : Adapter<AlertFields.DismissAction> {
    val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
      var label: AlertFields.Label? = null
      // The loop keeps reading while the next name is label, and any other result ends it. A
      // repeated label overwrites the earlier one.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        label = LabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return AlertFields.DismissAction(
        label = label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) {
      writer.name("label")
      LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  object SecondaryActionAdapter : Adapter<AlertFields.SecondaryAction> {
    val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
      // Label1 has the same shape as Label but is a separate type with its own adapter, so a
      // change to LabelAdapter does not carry over to this action.
      var label: AlertFields.Label1? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        label = Label1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return AlertFields.SecondaryAction(
        label = label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
      writer.name("label")
      Label1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  object TitleAdapter : Adapter<AlertFields.Title> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title {
      var __typename: String? = null
      // Any key other than __typename ends this loop. The rewind below still lets the fragment
      // start from the object's first field.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The localizedStringFields fragment reads the same object again from its start.
      reader.rewind()
      val localizedStringFields = ValueAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      // missingField never returns, which is what lets __typename be passed as a non-null String.
      // It runs only after the fragment read, so an error inside the fragment is raised first.
      return AlertFields.Title(
        __typename = __typename ?: missingField(reader, "__typename"),
        localizedStringFields = localizedStringFields
      )
    }

    /**
     * There is no beginObject or endObject here. The fragment writes its fields into the same
     * object after __typename, matching how fromJson reads them back from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Title) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  object MessageAdapter : Adapter<AlertFields.Message> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Message {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The localizedStringFields fragment reads the same object again from its start.
      reader.rewind()
      val localizedStringFields = ValueAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Message(
        __typename = __typename ?: missingField(reader, "__typename"),
        localizedStringFields = localizedStringFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Message) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  object LabelAdapter : Adapter<AlertFields.Label> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The localizedStringFields fragment reads the same object again from its start.
      reader.rewind()
      val localizedStringFields = ValueAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Label(
        __typename = __typename ?: missingField(reader, "__typename"),
        localizedStringFields = localizedStringFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  object Label1Adapter : Adapter<AlertFields.Label1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The localizedStringFields fragment reads the same object again from its start.
      reader.rewind()
      val localizedStringFields = ValueAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Label1(
        __typename = __typename ?: missingField(reader, "__typename"),
        localizedStringFields = localizedStringFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }
}
