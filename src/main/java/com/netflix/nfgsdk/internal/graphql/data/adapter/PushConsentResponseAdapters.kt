/*
 * Converts the JSON results of the register and revoke push consent mutations to their data
 * classes and back, through two parallel chains of three adapters each. In each chain, the Data
 * adapter reads the top-level field and hands its object to the consent adapter. The consent
 * adapter reads the infos array, and each element goes to the info adapter. The chains share no
 * state and never call each other, so a change to the shared shape has to be made in each chain.
 * obj() supplies the braces around each object on both reading and writing, so the toJson methods
 * write only names and values.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation

/**
 * Response adapters of the register and revoke push consent mutations. Both results carry the same
 * shape: a nullable list of infos, each with a nullable success flag.
 */
object PushConsentResponseAdapters {
  object RegisterData : Adapter<NgpRegisterPushConsentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("registerPushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRegisterPushConsentMutation.Data {
      var registerPushConsent: NgpRegisterPushConsentMutation.RegisterPushConsent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here because this adapter reads each field once and
          // never rewinds.
          0 -> registerPushConsent = RegisterPushConsent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // registerPushConsent is required: an absent key throws through missingField instead of
      // building Data with a null. A JSON null also fails, since obj() is not wrapped in
      // nullable().
      return NgpRegisterPushConsentMutation.Data(
        registerPushConsent ?: missingField(reader, "registerPushConsent")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRegisterPushConsentMutation.Data) {
      writer.name("registerPushConsent")
      RegisterPushConsent.obj().toJson(writer, customScalarAdapters, value.registerPushConsent)
    }
  }

  object RegisterPushConsent : Adapter<NgpRegisterPushConsentMutation.RegisterPushConsent> {
    val RESPONSE_NAMES: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRegisterPushConsentMutation.RegisterPushConsent {
      var infos: List<NgpRegisterPushConsentMutation.Info>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // infos may be absent or JSON null, and both give null. Otherwise each array element
          // must be an object, read by RegisterInfo. An empty array gives an empty list, not null.
          0 -> infos = RegisterInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRegisterPushConsentMutation.RegisterPushConsent(infos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRegisterPushConsentMutation.RegisterPushConsent) {
      writer.name("infos")
      // The infos key is always written, so a null list appears as JSON null rather than being
      // left out.
      RegisterInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
  }

  object RegisterInfo : Adapter<NgpRegisterPushConsentMutation.Info> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRegisterPushConsentMutation.Info {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // success is nullable in both directions: an absent key or a JSON null gives null, and a
          // null is written as JSON null.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRegisterPushConsentMutation.Info(success)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRegisterPushConsentMutation.Info) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object RevokeData : Adapter<RevokePushConsentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("revokePushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePushConsentMutation.Data {
      var revokePushConsent: RevokePushConsentMutation.RevokePushConsent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> revokePushConsent = RevokePushConsent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same rule as in RegisterData applies: revokePushConsent must be present as an object,
      // or missingField throws.
      return RevokePushConsentMutation.Data(
        revokePushConsent ?: missingField(reader, "revokePushConsent")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RevokePushConsentMutation.Data) {
      writer.name("revokePushConsent")
      RevokePushConsent.obj().toJson(writer, customScalarAdapters, value.revokePushConsent)
    }
  }

  object RevokePushConsent : Adapter<RevokePushConsentMutation.RevokePushConsent> {
    val RESPONSE_NAMES: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePushConsentMutation.RevokePushConsent {
      var infos: List<RevokePushConsentMutation.Info>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This reads infos the same way as RegisterPushConsent, but elements go to RevokeInfo,
          // so the two info classes stay separate types even though their JSON is identical.
          0 -> infos = RevokeInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RevokePushConsentMutation.RevokePushConsent(infos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RevokePushConsentMutation.RevokePushConsent) {
      writer.name("infos")
      RevokeInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
  }

  object RevokeInfo : Adapter<RevokePushConsentMutation.Info> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePushConsentMutation.Info {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As in RegisterInfo, success stays null when the key is absent or holds JSON null.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RevokePushConsentMutation.Info(success)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RevokePushConsentMutation.Info) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
