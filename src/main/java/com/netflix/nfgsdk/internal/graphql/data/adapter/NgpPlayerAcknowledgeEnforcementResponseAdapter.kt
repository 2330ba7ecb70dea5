/*
 * Converts the JSON data of the NgpPlayerAcknowledgeEnforcement mutation into objects and back.
 * Data requires the ngpPlayer_acknowledgeEnforcement object and hands it, buffered by obj(true),
 * to Outcome. Outcome reads __typename, rewinds, and lets OnSuccess or OnError read the same
 * object again from its start. OnSuccess reads an optional acknowledgedEnforcement through
 * AcknowledgedEnforcement, which requires an enforcementId; OnError requires a message. Writing
 * follows the same nesting, with the chosen branch's fields placed straight into the outcome
 * object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerAcknowledgeEnforcementMutation

/**
 * Reads and writes the data of the NgpPlayerAcknowledgeEnforcement mutation. __typename picks the
 * success or the error branch; any other type leaves both null.
 */
object NgpPlayerAcknowledgeEnforcementResponseAdapter {
  object Data : Adapter<NgpPlayerAcknowledgeEnforcementMutation.Data> {
    /**
     * selectName reports a matched key by its index in this list, so the when branches below
     * depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_acknowledgeEnforcement")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerAcknowledgeEnforcementMutation.Data {
      var outcome: NgpPlayerAcknowledgeEnforcementMutation.NgpPlayer_acknowledgeEnforcement? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here because the outcome is required. obj(true) buffers it so
          // that Outcome can rewind within it.
          0 -> outcome = Outcome.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the login and logout adapters, an absent outcome key is not left null. missingField
      // throws and the whole read fails.
      return NgpPlayerAcknowledgeEnforcementMutation.Data(outcome ?: missingField(reader, "ngpPlayer_acknowledgeEnforcement"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerAcknowledgeEnforcementMutation.Data) {
      writer.name("ngpPlayer_acknowledgeEnforcement")
      // The outcome is written under its name with no null handling, since the Data type always
      // carries one.
      Outcome.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayer_acknowledgeEnforcement)
    }
  }

  object Outcome : Adapter<NgpPlayerAcknowledgeEnforcementMutation.NgpPlayer_acknowledgeEnforcement> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerAcknowledgeEnforcementMutation.NgpPlayer_acknowledgeEnforcement {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both branch checks need the typename, so if it is absent the read stops here with
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onSuccess: NgpPlayerAcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementSuccess? = null
      // True only for __typename NGPPlayer_AcknowledgeEnforcementSuccess. With
      // NGPPlayer_AcknowledgeEnforcementError this branch is skipped and only onError is filled.
      if (possibleTypes("NGPPlayer_AcknowledgeEnforcementSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The typename loop has already moved through the object, so the reader returns to its
        // start before OnSuccess reads its keys.
        reader.rewind()
        onSuccess = OnSuccess.fromJson(reader, customScalarAdapters)
      }
      var onError: NgpPlayerAcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementError? = null
      if (possibleTypes("NGPPlayer_AcknowledgeEnforcementError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }
      return NgpPlayerAcknowledgeEnforcementMutation.NgpPlayer_acknowledgeEnforcement(__typename, onSuccess, onError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerAcknowledgeEnforcementMutation.NgpPlayer_acknowledgeEnforcement) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A branch's fields go into the open object after __typename without a wrapping name. A null
      // branch writes nothing, which matches the flat shape fromJson reads.
      if (value.onNGPPlayer_AcknowledgeEnforcementSuccess != null) {
        OnSuccess.toJson(writer, customScalarAdapters, value.onNGPPlayer_AcknowledgeEnforcementSuccess)
      }
      if (value.onNGPPlayer_AcknowledgeEnforcementError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onNGPPlayer_AcknowledgeEnforcementError)
      }
    }
  }

  object OnSuccess : Adapter<NgpPlayerAcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("acknowledgedEnforcement")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerAcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementSuccess {
      var acknowledged: NgpPlayerAcknowledgeEnforcementMutation.AcknowledgedEnforcement? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering suffices because AcknowledgedEnforcement never rewinds.
          // nullable() and an absent key both leave acknowledgedEnforcement null.
          0 -> acknowledged = AcknowledgedEnforcement.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPlayerAcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementSuccess(acknowledged)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerAcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementSuccess) {
      writer.name("acknowledgedEnforcement")
      // The name is always written, so a null acknowledgedEnforcement appears as an explicit JSON
      // null.
      AcknowledgedEnforcement.obj().nullable().toJson(writer, customScalarAdapters, value.acknowledgedEnforcement)
    }
  }

  object AcknowledgedEnforcement : Adapter<NgpPlayerAcknowledgeEnforcementMutation.AcknowledgedEnforcement> {
    val RESPONSE_NAMES: List<String> = listOf("enforcementId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerAcknowledgeEnforcementMutation.AcknowledgedEnforcement {
      var enforcementId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // enforcementId is required, so an acknowledgedEnforcement object without it throws through
      // missingField, even though the object itself is optional.
      return NgpPlayerAcknowledgeEnforcementMutation.AcknowledgedEnforcement(enforcementId ?: missingField(reader, "enforcementId"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerAcknowledgeEnforcementMutation.AcknowledgedEnforcement) {
      writer.name("enforcementId")
      StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
    }
  }

  object OnError : Adapter<NgpPlayerAcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementError> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerAcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementError {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // message is required here, unlike the optional Message in the login failure, so a missing
      // key throws through missingField.
      return NgpPlayerAcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementError(message ?: missingField(reader, "message"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerAcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
