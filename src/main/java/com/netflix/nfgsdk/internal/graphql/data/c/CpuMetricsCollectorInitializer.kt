/*
 * Converts the JSON of a friendship accept-invitation mutation response to and from FriendMutation
 * objects. The root Data adapter reads the single field ngpFriendship_acceptInvitation and passes
 * its object, through obj(true), to the payload adapter. The payload adapter reads __typename
 * first, then rewinds once for each result type that matches it and lets that fragment adapter
 * read senderId or description from the same object. Writing reverses this: __typename, then the
 * fields of every non-null fragment, all inside one flat object. Fragment adapters never open or
 * close objects, so their read and write only work inside an object a caller has already begun.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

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
import com.netflix.nfgsdk.internal.graphql.data.FriendMutation

/**
 * Adapters that read and write FriendMutation.Data and each result type it can carry.
 */
object CpuMetricsCollectorInitializer {
  /**
   * Root adapter for Data; read and write never call beginObject or endObject, so the caller
   * supplies the braces of the outer response object.
   */
  object AcceptInvitation: Adapter<FriendMutation.Data> {
    /**
     * Response names that selectName matches against; a name's index in this list is the branch
     * number used in read's when.
     */
    @JvmField
    val NAMES : List<String> = listOf("ngpFriendship_acceptInvitation")

    @JvmField
    val SIZE: Int = 8

    /**
     * fromJson and toJson only delegate, so read and write are the single path whether this
     * adapter is used through the Adapter interface or called directly.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.Data = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.Data,
    ) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.Data {
      // Stays null until the field is seen; if the name came twice, the later value would replace
      // the earlier one.
      var metric: FriendMutation.NgpFriendshipAcceptInvitation? = null

      // Each pass asks selectName for the next wanted name; a result of 0 means
      // ngpFriendship_acceptInvitation, and any other result ends the loop.
      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          // obj(true) wraps the payload adapter so that it opens and closes the nested JSON object
          // and buffers it, which is what lets AcceptInvitationPayload.read call reader.rewind()
          // before each fragment.
          0 -> metric = AcceptInvitationPayload.obj(true).fromJson(reader, adapters)
          else -> break@loop
        }
      }

      // missingField throws, so an absent field stops the whole read here and the Data constructor
      // below only ever gets a payload.
      if (metric == null) {
        missingField(reader, "ngpFriendship_acceptInvitation")
      }

      return FriendMutation.Data(
        ngpFriendshipAcceptInvitation = metric
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.Data,
    ) {
      // Mirrors read: one name, then the payload through the same obj(true) wrapper, which writes
      // the braces around the payload's flat fields.
      writer.name("ngpFriendship_acceptInvitation")
      AcceptInvitationPayload.obj(true).toJson(writer, adapters, value.ngpFriendshipAcceptInvitation)
    }
  }

  /**
   * Reads and writes FriendMutation.NgpFriendshipAcceptInvitation, picking which result fragments to fill from
   * __typename.
   */
  object AcceptInvitationPayload: Adapter<FriendMutation.NgpFriendshipAcceptInvitation> {
    /**
     * Only __typename is taken in the first pass; senderId and description are left for the
     * fragment adapters after each rewind.
     */
    @JvmField
    val NAMES : List<String> = listOf("__typename")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.NgpFriendshipAcceptInvitation = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.NgpFriendshipAcceptInvitation,
    ) = write(writer, adapters, value)

    // Reads __typename first, then rewinds and reads every fragment whose type matches it.
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.NgpFriendshipAcceptInvitation {
      var __typename: String? = null

      // The loop ends as soon as selectName stops returning 0, so at most __typename is consumed
      // here and the reader may be left partway through the object.
      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      // A missing __typename raises IllegalStateException rather than going through missingField,
      // since without it no fragment can be chosen.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var success: FriendMutation.OnNGPFriendship_AcceptInvitationSuccess? = null
      // Each check is true only when __typename equals its one listed type; the five names differ,
      // so at most one fragment is filled. For example, "NGPFriendship_InvitationNotFoundError"
      // fills only notFound, and a name outside the five leaves all of them null so that only
      // __typename is kept.
      if (possibleTypes("NGPFriendship_AcceptInvitationSuccess").evaluate(
          adapters.falseVariables,
          __typename,
          adapters.deferredFragmentIdentifiers,
          null
        )
      ) {
        // rewind returns the buffered reader to the start of the payload object, because the
        // __typename loop may already have moved past the field the fragment needs; without it the
        // fragment read would start mid-object and could miss it.
        reader.rewind()
        success = AcceptInvitationSuccess.read(reader, adapters)
      }

      var notFound : FriendMutation.OnNGPFriendship_InvitationNotFoundError? = null
      if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        notFound = InvitationNotFoundError.read(reader, adapters)
      }

      var error : FriendMutation.OnNGPFriendship_AcceptInvitationError? = null
      if (possibleTypes("NGPFriendship_AcceptInvitationError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        error = AcceptInvitationError.read(reader, adapters)
      }

      var currentPlayerLimit : FriendMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError? = null
      if (possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        currentPlayerLimit = CurrentPlayerFriendshipLimitError.read(reader, adapters)
      }

      var associatedPlayerLimit : FriendMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError? = null
      if (possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        associatedPlayerLimit = AssociatedPlayerFriendshipLimitError.read(reader, adapters)
      }

      // __typename is always set; every fragment whose type did not match stays null.
      return FriendMutation.NgpFriendshipAcceptInvitation(
        __typename = __typename,
        onNGPFriendship_AcceptInvitationSuccess = success,
        onNGPFriendship_InvitationNotFoundError = notFound,
        onNGPFriendship_AcceptInvitationError = error,
        onNGPFriendship_CurrentPlayerFriendshipLimitError = currentPlayerLimit,
        onNGPFriendship_AssociatedPlayerFriendshipLimitError = associatedPlayerLimit
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.NgpFriendshipAcceptInvitation,
    ) {
      // __typename is written first and unconditionally, and StringAdapter needs it to be
      // non-null.
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // Fragment writers add their fields to the current object rather than a nested one, so a
      // success value with senderId "abc" comes out as
      // {"__typename":"NGPFriendship_AcceptInvitationSuccess","senderId":"abc"}; null fragments
      // write nothing.
      value.onNGPFriendship_AcceptInvitationSuccess?.let { AcceptInvitationSuccess.write(writer, adapters, it) }
      value.onNGPFriendship_InvitationNotFoundError?.let { InvitationNotFoundError.write(writer, adapters, it) }
      value.onNGPFriendship_AcceptInvitationError?.let { AcceptInvitationError.write(writer, adapters, it) }
      value.onNGPFriendship_CurrentPlayerFriendshipLimitError?.let { CurrentPlayerFriendshipLimitError.write(writer, adapters, it) }
      value.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.let { AssociatedPlayerFriendshipLimitError.write(writer, adapters, it) }
    }
  }

  /**
   * Reads and writes the description of an FriendMutation.OnNGPFriendship_AcceptInvitationError fragment, within the object
   * already opened by the payload adapter.
   */
  object AcceptInvitationError: Adapter<FriendMutation.OnNGPFriendship_AcceptInvitationError> {
    /**
     * The only field this fragment takes, at index 0 to match the branch in read.
     */
    @JvmField
    val NAMES : List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    /**
     * Used on its own through fromJson, the reader must already be inside the payload object,
     * because read never opens one.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.OnNGPFriendship_AcceptInvitationError = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.OnNGPFriendship_AcceptInvitationError,
    ) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.OnNGPFriendship_AcceptInvitationError {
      var description: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          // NullableStringAdapter accepts a JSON null, and an absent description also leaves null;
          // unlike the root adapter, nothing here calls missingField.
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return FriendMutation.OnNGPFriendship_AcceptInvitationError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.OnNGPFriendship_AcceptInvitationError,
    ) {
      // description is always written, as JSON null when the value is null, so the object has the
      // same names whether or not a message is present.
      writer.name("description")
      NullableStringAdapter.toJson(writer, adapters, value.description)
    }
  }

  /**
   * Reads and writes the senderId of an FriendMutation.OnNGPFriendship_AcceptInvitationSuccess fragment, within the object
   * already opened by the payload adapter.
   */
  object AcceptInvitationSuccess: Adapter<FriendMutation.OnNGPFriendship_AcceptInvitationSuccess> {
    /**
     * The only field of the success fragment, matched at index 0 in read.
     */
    @JvmField
    val NAMES : List<String> = listOf("senderId")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.OnNGPFriendship_AcceptInvitationSuccess = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.OnNGPFriendship_AcceptInvitationSuccess,
    ) = write(writer, adapters, value)

    /**
     * Called by AcceptInvitationPayload.read after a rewind, only when __typename is
     * NGPFriendship_AcceptInvitationSuccess.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.OnNGPFriendship_AcceptInvitationSuccess {
      var senderId: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          // A JSON null or an absent senderId both give a fragment whose senderId is null; the
          // read does not fail.
          0 -> senderId = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return FriendMutation.OnNGPFriendship_AcceptInvitationSuccess(
        senderId = senderId
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.OnNGPFriendship_AcceptInvitationSuccess,
    ) {
      // senderId is written even when null, directly after __typename in the payload object.
      writer.name("senderId")
      NullableStringAdapter.toJson(writer, adapters, value.senderId)
    }
  }

  /**
   * Same shape as AcceptInvitationError, for FriendMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError.
   */
  object AssociatedPlayerFriendshipLimitError: Adapter<FriendMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError> {
    @JvmField
    val NAMES : List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError,
    ) = write(writer, adapters, value)

    /**
     * Called by AcceptInvitationPayload.read after a rewind, only when __typename is
     * NGPFriendship_AssociatedPlayerFriendshipLimitError.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError {
      var description: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return FriendMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError,
    ) {
      // Reached from AcceptInvitationPayload.write only when this fragment is non-null; the name
      // goes into the payload object, not a nested one.
      writer.name("description")
      NullableStringAdapter.toJson(writer, adapters, value.description)
    }
  }

  /**
   * Same shape as AcceptInvitationError, for FriendMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError.
   */
  object CurrentPlayerFriendshipLimitError: Adapter<FriendMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError> {
    @JvmField
    val NAMES : List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError,
    ) = write(writer, adapters, value)

    /**
     * Chosen when __typename is NGPFriendship_CurrentPlayerFriendshipLimitError; like the other
     * description fragments, a missing description gives null rather than an error.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError {
      var description: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return FriendMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError,
    ) {
      // Writes into the object the payload adapter has open, right after __typename.
      writer.name("description")
      NullableStringAdapter.toJson(writer, adapters, value.description)
    }
  }

  /**
   * Same shape as AcceptInvitationError, for FriendMutation.OnNGPFriendship_InvitationNotFoundError.
   */
  object InvitationNotFoundError: Adapter<FriendMutation.OnNGPFriendship_InvitationNotFoundError> {
    @JvmField
    val NAMES : List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.OnNGPFriendship_InvitationNotFoundError = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.OnNGPFriendship_InvitationNotFoundError,
    ) = write(writer, adapters, value)

    /**
     * Chosen when __typename is NGPFriendship_InvitationNotFoundError; the reader has already been
     * rewound to the start of the payload object.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendMutation.OnNGPFriendship_InvitationNotFoundError {
      var description: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return FriendMutation.OnNGPFriendship_InvitationNotFoundError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FriendMutation.OnNGPFriendship_InvitationNotFoundError,
    ) {
      // Called by AcceptInvitationPayload.write for a non-null fragment; a null description is
      // written as JSON null.
      writer.name("description")
      NullableStringAdapter.toJson(writer, adapters, value.description)
    }
  }
}
