/*
 * Converts the data of the NgpLinkSharingGetLinkContext query between JSON and its Kotlin model.
 * LinkContextDataAdapter opens the top field as a buffered object. LinkContextAdapter reads
 * __typename from that object, then rewinds and rereads it for each fragment whose type matches.
 * The success case passes down through SuccessAdapter and LinkAdapter to PlayerAdapter, which
 * rewinds its own buffered player object so that PlayerFieldsAdapters can read the fragment. Any
 * adapter that rewinds has to be reached through obj(true), because only a buffered object can be
 * read again from its first field.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGetLinkContextQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapters

/**
 * Reads and writes the data of the NgpLinkSharingGetLinkContext query. __typename picks the
 * success fragment (the link with its player and payload) or one of the two error fragments.
 */
object GetLinkContextAdapters {
  object LinkContextDataAdapter : Adapter<NgpLinkSharingGetLinkContextQuery.Data> {
    /**
     * Fields this adapter reads: selectName returns a position in this list, and any other result
     * ends the read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpLinks_getLinkContext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGetLinkContextQuery.Data {
      var result: NgpLinkSharingGetLinkContextQuery.NgpLinks_getLinkContext? = null
      while (true) {
        // Field names not in the list are skipped by selectName. Once the object has no fields
        // left, the result falls to else and the loop stops.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object so that LinkContextAdapter can rewind it, and
          // nullable() turns a JSON null into a null result instead of a failure.
          0 -> result = LinkContextAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent field and a JSON null both give Data with a null ngpLinks_getLinkContext.
      return NgpLinkSharingGetLinkContextQuery.Data(result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGetLinkContextQuery.Data) {
      writer.name("ngpLinks_getLinkContext")
      // A null value is written as JSON null; otherwise obj(true) wraps the fields in their own
      // object.
      LinkContextAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLinks_getLinkContext)
    }
  }

  object LinkContextAdapter : Adapter<NgpLinkSharingGetLinkContextQuery.NgpLinks_getLinkContext> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * After the first loop the reader sits at the end of the object, so each type check that
     * matches rewinds before reading again. Example:
     * {"__typename":"NGPLinks_LinkError","developerMessage":"m"} fails the first two checks and
     * passes the third, so it returns onLinkError with message m while onSuccess and onNotFound
     * stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGetLinkContextQuery.NgpLinks_getLinkContext {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides which fragment applies, so reading cannot go on without it; its absence
      // ends the read with IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onSuccess: NgpLinkSharingGetLinkContextQuery.OnNGPLinks_GetLinkContextSuccess? = null
      // Each check names a single type, so for one __typename at most one of the three fragments
      // is filled. An unknown __typename leaves all three null.
      if (possibleTypes("NGPLinks_GetLinkContextSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Returns to the first field of the buffered object. Without it, SuccessAdapter would find
        // no fields left and fail on the missing link.
        reader.rewind()
        onSuccess = SuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNotFound: NgpLinkSharingGetLinkContextQuery.OnNGPLinks_LinkNotFoundError? = null
      if (possibleTypes("NGPLinks_LinkNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // Both error fragments carry only developerMessage, so they share readDeveloperMessage and
        // differ only in the model class they build.
        onNotFound = NgpLinkSharingGetLinkContextQuery.OnNGPLinks_LinkNotFoundError(readDeveloperMessage(reader, customScalarAdapters))
      }
      var onLinkError: NgpLinkSharingGetLinkContextQuery.OnNGPLinks_LinkError? = null
      if (possibleTypes("NGPLinks_LinkError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onLinkError = NgpLinkSharingGetLinkContextQuery.OnNGPLinks_LinkError(readDeveloperMessage(reader, customScalarAdapters))
      }
      return NgpLinkSharingGetLinkContextQuery.NgpLinks_getLinkContext(__typename, onSuccess, onNotFound, onLinkError)
    }

    /**
     * Writes into an object the caller has already opened. Any fragment fields go directly after
     * __typename in that same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGetLinkContextQuery.NgpLinks_getLinkContext) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPLinks_GetLinkContextSuccess != null) {
        SuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPLinks_GetLinkContextSuccess)
      }
      // The two error fragments map to the one developerMessage field, so it is written once. The
      // not-found message is used when it is non-null; otherwise the link-error message is used.
      if (value.onNGPLinks_LinkNotFoundError != null || value.onNGPLinks_LinkError != null) {
        writer.name("developerMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.onNGPLinks_LinkNotFoundError?.developerMessage ?: value.onNGPLinks_LinkError?.developerMessage)
      }
    }

    /**
     * Reads from the rewound object, skipping __typename and any other field. An absent
     * developerMessage or a JSON null gives null.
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
     * Declared after its use, but it is set when the object is initialized, before any of its
     * methods can run.
     */
    private val DEVELOPER_MESSAGE_NAMES: List<String> = listOf("developerMessage")
  }

  object SuccessAdapter : Adapter<NgpLinkSharingGetLinkContextQuery.OnNGPLinks_GetLinkContextSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("link")

    /**
     * Reads from an object that LinkContextAdapter has already opened and rewound, so it is not
     * wrapped in obj(). __typename is skipped here because it is not in RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGetLinkContextQuery.OnNGPLinks_GetLinkContextSuccess {
      var link: NgpLinkSharingGetLinkContextQuery.Link? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough, because the link object itself is never
          // rewound.
          0 -> link = LinkAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // link is required: if it is absent or null, missingField fails the read instead of
      // returning a success without a link.
      return NgpLinkSharingGetLinkContextQuery.OnNGPLinks_GetLinkContextSuccess(link ?: missingField(reader, "link"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGetLinkContextQuery.OnNGPLinks_GetLinkContextSuccess) {
      writer.name("link")
      LinkAdapter.obj().toJson(writer, customScalarAdapters, value.link)
    }
  }

  object LinkAdapter : Adapter<NgpLinkSharingGetLinkContextQuery.Link> {
    val RESPONSE_NAMES: List<String> = listOf("player", "payload")

    /**
     * Both fields are optional. Either may be absent or JSON null, and each then comes back as
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGetLinkContextQuery.Link {
      var player: NgpLinkSharingGetLinkContextQuery.Player? = null
      var payload: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because PlayerAdapter rewinds the player object to read its fragment.
          0 -> player = PlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> payload = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLinkSharingGetLinkContextQuery.Link(player, payload)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGetLinkContextQuery.Link) {
      writer.name("player")
      PlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
      writer.name("payload")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.payload)
    }
  }

  /**
   * The player object holds __typename and the playerFields fragment together; the fragment is
   * read from the same object after a rewind.
   */
  object PlayerAdapter : Adapter<NgpLinkSharingGetLinkContextQuery.Player> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGetLinkContextQuery.Player {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first loop only picks out __typename. Rewinding then lets PlayerFieldsAdapter read the
      // whole player object from its first field.
      reader.rewind()
      val playerFields = PlayerFieldsAdapters.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been read, so a player without it still
      // fails, but only once the fragment has been parsed.
      return NgpLinkSharingGetLinkContextQuery.Player(__typename ?: missingField(reader, "__typename"), playerFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGetLinkContextQuery.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same player object, directly after __typename.
      PlayerFieldsAdapters.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    }
  }
}
