/*
 * Converts the NotificationsConfiguration query result between JSON and its generated classes.
 * Data holds one nullable configuration object, and that object's single field, firebaseConfig, is
 * a union. FirebaseConfig reads __typename from a buffered copy of the union object. For each
 * inline fragment whose type matches, it rewinds and reads the same object again with that
 * fragment's adapter. The success fragment requires clientInfo and projectInfo, which are flat
 * objects of required strings; the error fragment requires message.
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
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery

/**
 * Reads and writes the data of the NotificationsConfiguration query. firebaseConfig is a union:
 * __typename picks the fragment, and a type the document does not list leaves both fragments null.
 */
object NotificationsConfigurationQueryResponseAdapter {
  object Data : Adapter<NotificationsConfigurationQuery.Data> {
    /**
     * The one key Data reads; its index 0 is the only branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpCurrentGameNotificationsConfiguration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.Data {
      var configuration: NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here, since
          // NgpCurrentGameNotificationsConfiguration never rewinds; an absent key or JSON null
          // yields a null configuration.
          0 -> configuration = NgpCurrentGameNotificationsConfiguration.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NotificationsConfigurationQuery.Data(configuration)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.Data) {
      writer.name("ngpCurrentGameNotificationsConfiguration")
      // A null configuration is written as an explicit JSON null, matching the nullable read.
      NgpCurrentGameNotificationsConfiguration.obj().nullable()
        .toJson(writer, customScalarAdapters, value.ngpCurrentGameNotificationsConfiguration)
    }
  }

  object NgpCurrentGameNotificationsConfiguration : Adapter<NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration> {
    /**
     * The only key read from the configuration object; it may be absent or null, giving a null
     * firebaseConfig.
     */
    val RESPONSE_NAMES: List<String> = listOf("firebaseConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration {
      var firebaseConfig: NotificationsConfigurationQuery.FirebaseConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the union object so FirebaseConfig can rewind for its fragments.
          0 -> firebaseConfig = FirebaseConfig.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration(firebaseConfig)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration) {
      writer.name("firebaseConfig")
      // Uses the same obj(true).nullable() chain as the read path, so a null firebaseConfig is
      // written as JSON null.
      FirebaseConfig.obj(true).nullable().toJson(writer, customScalarAdapters, value.firebaseConfig)
    }
  }

  object FirebaseConfig : Adapter<NotificationsConfigurationQuery.FirebaseConfig> {
    /**
     * Only __typename is picked out in the first pass; the fragment adapters read their fields
     * after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.FirebaseConfig {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be matched, so the read stops here with
      // IllegalStateException rather than through missingField.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onConfig: NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig? = null
      // possibleTypes with a single name is true when __typename equals that name. For example,
      // __typename NGPMessaging_FirebaseConfig passes this check and fails the next one, so only
      // onConfig is filled.
      if (possibleTypes("NGPMessaging_FirebaseConfig").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has walked the union object, so the reader must go back to its first key
        // before reading the fragment's clientInfo and projectInfo.
        reader.rewind()
        onConfig = OnNGPMessaging_FirebaseConfig.fromJson(reader, customScalarAdapters)
      }
      var onNotFound: NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError? = null
      // For __typename NGPMessaging_FirebaseConfigNotFoundError, only this check passes and only
      // message is read. Any other __typename passes neither, and both fragments stay null.
      if (possibleTypes("NGPMessaging_FirebaseConfigNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNotFound = OnNGPMessaging_FirebaseConfigNotFoundError.fromJson(reader, customScalarAdapters)
      }
      // The result always carries __typename, even when neither fragment matched and both fragment
      // fields are null.
      return NotificationsConfigurationQuery.FirebaseConfig(__typename, onConfig, onNotFound)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.FirebaseConfig) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each fragment writes its fields without a name of its own, so they sit in the same object
      // as __typename. A null fragment writes nothing.
      if (value.onNGPMessaging_FirebaseConfig != null) {
        OnNGPMessaging_FirebaseConfig.toJson(writer, customScalarAdapters, value.onNGPMessaging_FirebaseConfig)
      }
      if (value.onNGPMessaging_FirebaseConfigNotFoundError != null) {
        OnNGPMessaging_FirebaseConfigNotFoundError.toJson(writer, customScalarAdapters, value.onNGPMessaging_FirebaseConfigNotFoundError)
      }
    }
  }

  object OnNGPMessaging_FirebaseConfig : Adapter<NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig> {
    /**
     * Both keys are required parts of the success fragment; the loop records whichever of them
     * appear.
     */
    val RESPONSE_NAMES: List<String> = listOf("clientInfo", "projectInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig {
      var clientInfo: NotificationsConfigurationQuery.ClientInfo? = null
      var projectInfo: NotificationsConfigurationQuery.ProjectInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // These two objects are not wrapped in nullable(), unlike the outer fields, and neither
          // is buffered, since ClientInfo and ProjectInfo never rewind.
          0 -> clientInfo = ClientInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> projectInfo = ProjectInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each part is checked in order with missingField, so a success fragment is never built with
      // clientInfo or projectInfo absent.
      return NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig(
        clientInfo = clientInfo ?: missingField(reader, "clientInfo"),
        projectInfo = projectInfo ?: missingField(reader, "projectInfo")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig) {
      writer.name("clientInfo")
      // Written with the same obj() wrapper used for reading, so each part becomes a nested object
      // under its name.
      ClientInfo.obj().toJson(writer, customScalarAdapters, value.clientInfo)
      writer.name("projectInfo")
      ProjectInfo.obj().toJson(writer, customScalarAdapters, value.projectInfo)
    }
  }

  object ClientInfo : Adapter<NotificationsConfigurationQuery.ClientInfo> {
    /**
     * Three required string keys; each one found by the loop fills the matching local variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentApiKey", "mobileSdkAppId", "androidPackageName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.ClientInfo {
      var currentApiKey: String? = null
      var mobileSdkAppId: String? = null
      var androidPackageName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentApiKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mobileSdkAppId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> androidPackageName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three strings are required. Arguments are evaluated left to right, so if several are
      // absent, currentApiKey is the first one reported by missingField.
      return NotificationsConfigurationQuery.ClientInfo(
        currentApiKey = currentApiKey ?: missingField(reader, "currentApiKey"),
        mobileSdkAppId = mobileSdkAppId ?: missingField(reader, "mobileSdkAppId"),
        androidPackageName = androidPackageName ?: missingField(reader, "androidPackageName")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.ClientInfo) {
      writer.name("currentApiKey")
      // The fields are written in the order of RESPONSE_NAMES, each as a plain string value.
      StringAdapter.toJson(writer, customScalarAdapters, value.currentApiKey)
      writer.name("mobileSdkAppId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mobileSdkAppId)
      writer.name("androidPackageName")
      StringAdapter.toJson(writer, customScalarAdapters, value.androidPackageName)
    }
  }

  object ProjectInfo : Adapter<NotificationsConfigurationQuery.ProjectInfo> {
    /**
     * Two required string keys, both read through StringAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("projectId", "projectNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.ProjectInfo {
      var projectId: String? = null
      var projectNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> projectId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> projectNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If both strings are absent, projectId is the one reported, because it is checked first.
      return NotificationsConfigurationQuery.ProjectInfo(
        projectId = projectId ?: missingField(reader, "projectId"),
        projectNumber = projectNumber ?: missingField(reader, "projectNumber")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.ProjectInfo) {
      writer.name("projectId")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
      writer.name("projectNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectNumber)
    }
  }

  object OnNGPMessaging_FirebaseConfigNotFoundError : Adapter<NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError> {
    /**
     * message is the only field of the error fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An error fragment without message makes missingField throw, even though the union itself
      // matched.
      return NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError(
        message ?: missingField(reader, "message")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError) {
      writer.name("message")
      // The message is written as a string field in the union object, right after __typename.
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
