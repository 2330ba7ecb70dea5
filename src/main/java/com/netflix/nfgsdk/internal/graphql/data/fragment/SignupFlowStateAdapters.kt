/*
 * Converts the signupFlowState fragment between JSON and SignupFlowState, with one adapter object
 * per nested type. SignupFlowStateAdapter requires flowKey and mode, and ModeAdapter reads mode
 * through the modeFields fragment. ErrorAdapter requires a reason and may carry an alert, whose
 * title, message and action labels are each read through ValueAdapters.StringValueAdapter. Every
 * adapter that reads __typename and then rewinds is reached only through obj(true), which buffers
 * the object so the rewind works. In toJson every key is written in list order, nulls included,
 * and fragment fields are merged into the enclosing object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SocialAction
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialAction_ResponseAdapter

/**
 * Adapters for the signupFlowState fragment: flowKey, the mode (modeFields) and the optional error
 * with its reason and alert.
 */
object SignupFlowStateAdapters {
  object SignupFlowStateAdapter : Adapter<SignupFlowState> {
    val RESPONSE_NAMES: List<String> = listOf("flowKey", "mode", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState {
      var flowKey: String? = null
      var mode: SignupFlowState.Mode? = null
      var error: SignupFlowState.Error? = null
      // selectName skips unknown keys, and the loop ends when it returns -1 because the object has
      // no names left.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the mode object so ModeAdapter can rewind it for modeFields.
          // Replacing it with obj() would break that rewind.
          1 -> mode = ModeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          // error is optional: an absent key and a JSON null both leave it null.
          2 -> error = ErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // flowKey is checked before mode, so an object missing both reports flowKey. missingField
      // throws, so neither value reaches the constructor as null.
      return SignupFlowState(
        flowKey = flowKey ?: missingField(reader, "flowKey"),
        mode = mode ?: missingField(reader, "mode"),
        error = error
      )
    }

    /**
     * Writes flowKey, mode and error in that order. A null error is written as JSON null, not
     * omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("mode")
      ModeAdapter.obj(true).toJson(writer, customScalarAdapters, value.mode)
      writer.name("error")
      ErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object ModeAdapter : Adapter<SignupFlowState.Mode> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Mode {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // A repeated __typename keeps its last value. Other keys are skipped on this pass and read
        // by modeFields after the rewind.
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The modeFields fragment reads the same object again from its start.
      reader.rewind()
      // modeFields is parsed before the __typename check below, so a failure in the fragment is
      // reported ahead of a missing __typename.
      val modeFields = ModeFieldsAdapters.ModeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return SignupFlowState.Mode(
        __typename = __typename ?: missingField(reader, "__typename"),
        modeFields = modeFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Mode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // modeFields writes its fields into the same object right after __typename, without a nested
      // name.
      ModeFieldsAdapters.ModeFieldsAdapter.toJson(writer, customScalarAdapters, value.modeFields)
    }
  }

  object ErrorAdapter : Adapter<SignupFlowState.Error> {
    val RESPONSE_NAMES: List<String> = listOf("reason", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Error {
      var reason: SocialAction? = null
      var alert: SignupFlowState.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reason has no nullable() wrapper and is required below. The alert object may be absent
          // or null.
          0 -> reason = SocialAction_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> alert = AlertAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SignupFlowState.Error(
        reason = reason ?: missingField(reader, "reason"),
        alert = alert
      )
    }

    /**
     * reason is always written, while alert may be written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Error) {
      writer.name("reason")
      SocialAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.reason)
      writer.name("alert")
      AlertAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  object AlertAdapter : Adapter<SignupFlowState.Alert> {
    /**
     * All five fields are optional. The position of each name here selects the matching when
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "message", "errorCode", "dismissAction", "secondaryAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Alert {
      var title: SignupFlowState.Title? = null
      var message: SignupFlowState.Message? = null
      var errorCode: String? = null
      var dismissAction: SignupFlowState.DismissAction? = null
      var secondaryAction: SignupFlowState.SecondaryAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // title and message use obj(true) because their adapters rewind to read locValue. The
          // action objects use a plain obj() because their own adapters do not rewind; only the
          // labels inside them do.
          0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> message = MessageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // errorCode is a plain nullable string, and absent and null are treated alike.
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked, so an empty alert object yields an Alert with every field null.
      return SignupFlowState.Alert(
        title = title,
        message = message,
        errorCode = errorCode,
        dismissAction = dismissAction,
        secondaryAction = secondaryAction
      )
    }

    /**
     * All five keys are written on every call, with each null field written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Alert) {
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

  /**
   * Holds one optional label. The action object itself is unbuffered because only the nested label
   * needs a rewind.
   */
  object DismissActionAdapter : Adapter<SignupFlowState.DismissAction> {
    val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.DismissAction {
      var label: SignupFlowState.Label? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // The label object is buffered because LabelAdapter rewinds it. A missing label key leaves
        // label null.
        label = LabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return SignupFlowState.DismissAction(
        label = label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.DismissAction) {
      writer.name("label")
      LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  object SecondaryActionAdapter : Adapter<SignupFlowState.SecondaryAction> {
    val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.SecondaryAction {
      // Same steps as DismissActionAdapter, but reads a Label1 through Label1Adapter.
      var label: SignupFlowState.Label1? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // Buffered for the rewind that Label1Adapter performs.
        label = Label1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return SignupFlowState.SecondaryAction(
        label = label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.SecondaryAction) {
      writer.name("label")
      Label1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Title, Message, Label and Label1 share the same two-pass read: take __typename, rewind, then
   * parse locValue from the same object.
   */
  object TitleAdapter : Adapter<SignupFlowState.Title> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Title {
      var __typename: String? = null
      // This pass keeps only __typename, and a duplicate key keeps its last value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      // The __typename check runs after locValue has parsed, so a bad locValue fails first even
      // when __typename is also missing.
      return SignupFlowState.Title(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Title) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // locValue's fields are appended to this object after __typename, so the written shape
      // matches what fromJson reads again after its rewind.
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  object MessageAdapter : Adapter<SignupFlowState.Message> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Message {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // Same shape as TitleAdapter: locValue is parsed before the __typename requirement is
      // checked.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return SignupFlowState.Message(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Message) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fields of locValue are merged into this object, not nested.
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  object LabelAdapter : Adapter<SignupFlowState.Label> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Label {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      // A missing __typename throws through missingField only after locValue is built.
      return SignupFlowState.Label(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Label) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in TitleAdapter, locValue writes into the same object after __typename.
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  object Label1Adapter : Adapter<SignupFlowState.Label1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Label1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      // Same steps as LabelAdapter, producing Label1 instead of Label.
      return SignupFlowState.Label1(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Label1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Merges locValue into the object after __typename, as the other label adapters do.
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }
}
