/*
 * Converts the link-generation mutation payload between JSON and its model classes. Data reads the
 * required root object, buffered by obj(true), and passes it to NgpLinksGenerateLink. That adapter
 * reads __typename and then rewinds once for each of three type tests. The success case goes to
 * OnNGPLinks_GenerateLinkSuccess and on to Link, while both error cases share
 * readDeveloperMessage. Writing repeats the path, putting __typename and any fragment's fields
 * into one JSON object.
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
import com.netflix.nfgsdk.internal.graphql.data.GenerateLinkMutation

/**
 * Reads and writes the data of the NgpLinkSharingGenerateLink mutation. __typename picks the
 * success fragment (the generated link) or one of the two error fragments.
 */
object GenerateLinkMutation_ResponseAdapter {
  object Data : Adapter<GenerateLinkMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLinks_generateLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLinkMutation.Data {
      var result: GenerateLinkMutation.NgpLinksGenerateLink? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) is what allows the up to three rewinds in
          // NgpLinksGenerateLink.
          0 -> result = NgpLinksGenerateLink.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the root field never appeared, so Data always wraps a non-null
      // result.
      return GenerateLinkMutation.Data(result ?: missingField(reader, "ngpLinks_generateLink"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateLinkMutation.Data) {
      writer.name("ngpLinks_generateLink")
      NgpLinksGenerateLink.obj(true).toJson(writer, customScalarAdapters, value.ngpLinks_generateLink)
    }
  }

  object NgpLinksGenerateLink : Adapter<GenerateLinkMutation.NgpLinksGenerateLink> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLinkMutation.NgpLinksGenerateLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No fragment can be picked without __typename, so the read ends with IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onSuccess: GenerateLinkMutation.OnNGPLinks_GenerateLinkSuccess? = null
      // Each test is true only when __typename is in its set; with NGPLinks_LinkError, only the
      // third test passes and the other two fragments stay null.
      if (possibleTypes("NGPLinks_GenerateLinkSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind goes back to the first field of the buffered object, since the first pass may
        // already have read past link.
        reader.rewind()
        onSuccess = OnNGPLinks_GenerateLinkSuccess.fromJson(reader, customScalarAdapters)
      }
      var onPayloadSizeLimitExceeded: GenerateLinkMutation.OnNGPLinks_PayloadSizeLimitExceededError? = null
      if (possibleTypes("NGPLinks_PayloadSizeLimitExceededError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // Both error fragments hold just developerMessage, so they share one reader instead of
        // separate adapters.
        onPayloadSizeLimitExceeded = GenerateLinkMutation.OnNGPLinks_PayloadSizeLimitExceededError(readDeveloperMessage(reader, customScalarAdapters))
      }
      var onLinkError: GenerateLinkMutation.OnNGPLinks_LinkError? = null
      if (possibleTypes("NGPLinks_LinkError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onLinkError = GenerateLinkMutation.OnNGPLinks_LinkError(readDeveloperMessage(reader, customScalarAdapters))
      }
      return GenerateLinkMutation.NgpLinksGenerateLink(__typename, onSuccess, onPayloadSizeLimitExceeded, onLinkError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateLinkMutation.NgpLinksGenerateLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPLinks_GenerateLinkSuccess != null) {
        OnNGPLinks_GenerateLinkSuccess.toJson(writer, customScalarAdapters, value.onNGPLinks_GenerateLinkSuccess)
      }
      // Worked case: if the size-limit fragment exists with a null message and the link-error
      // fragment has "x", the elvis falls through and "x" is written.
      val developerMessage = value.onNGPLinks_PayloadSizeLimitExceededError?.developerMessage
        ?: value.onNGPLinks_LinkError?.developerMessage
      // Tested on the fragments rather than the message, so an error with a null message still
      // writes developerMessage as JSON null; only one developerMessage key is written even if
      // both fragments are set.
      if (value.onNGPLinks_PayloadSizeLimitExceededError != null || value.onNGPLinks_LinkError != null) {
        writer.name("developerMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, developerMessage)
      }
    }

    /**
     * Reads from the rewound object until selectName returns something other than 0, keeping the
     * last developerMessage seen; an absent or null message gives null.
     */
    private fun readDeveloperMessage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String? {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(DEVELOPER_MESSAGE_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return developerMessage
    }

    /**
     * Declared after readDeveloperMessage yet set before any call, because an object's properties
     * are initialized when the object is first used.
     */
    private val DEVELOPER_MESSAGE_NAMES: List<String> = listOf("developerMessage")
  }

  object OnNGPLinks_GenerateLinkSuccess : Adapter<GenerateLinkMutation.OnNGPLinks_GenerateLinkSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLinkMutation.OnNGPLinks_GenerateLinkSuccess {
      var link: GenerateLinkMutation.Link? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Link reads in one pass, so plain obj() without buffering is enough.
          0 -> link = Link.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A success without link throws through missingField.
      return GenerateLinkMutation.OnNGPLinks_GenerateLinkSuccess(link ?: missingField(reader, "link"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateLinkMutation.OnNGPLinks_GenerateLinkSuccess) {
      writer.name("link")
      Link.obj().toJson(writer, customScalarAdapters, value.link)
    }
  }

  object Link : Adapter<GenerateLinkMutation.Link> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLinkMutation.Link {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required: the non-null StringAdapter reads it and missingField throws if it never
      // appeared.
      return GenerateLinkMutation.Link(url ?: missingField(reader, "url"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateLinkMutation.Link) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
