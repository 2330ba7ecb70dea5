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
import com.netflix.nfgsdk.internal.graphql.data.model.AcceptInvitationData
import com.netflix.nfgsdk.internal.graphql.data.model.AcceptInvitationResult
import com.netflix.nfgsdk.internal.graphql.data.model.OnAcceptInvitationError
import com.netflix.nfgsdk.internal.graphql.data.model.OnAcceptInvitationSuccess
import com.netflix.nfgsdk.internal.graphql.data.model.OnAssociatedPlayerFriendshipLimitError
import com.netflix.nfgsdk.internal.graphql.data.model.OnCurrentPlayerFriendshipLimitError
import com.netflix.nfgsdk.internal.graphql.data.model.OnInvitationNotFoundError

/**
 * Adapters that read and write AcceptInvitationData and each result type it can carry.
 */
object CpuMetricsCollectorInitializer {
  object AcceptInvitation: Adapter<AcceptInvitationData> {
    @JvmField
    val NAMES : List<String> = listOf("ngpFriendship_acceptInvitation")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AcceptInvitationData = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AcceptInvitationData,
    ) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AcceptInvitationData {
      var metric: AcceptInvitationResult? = null

      loop@ while(true) {
        // selectName gives the field's position in NAMES, so branch 0 is
        // ngpFriendship_acceptInvitation; any other result ends the loop.
        when (reader.selectName(NAMES)) {
          // obj(true) opens and closes the nested object and buffers it, which the rewind calls in
          // AcceptInvitationPayload.read need.
          0 -> metric = AcceptInvitationPayload.obj(true).fromJson(reader, adapters)
          else -> break@loop
        }
      }

      // missingField throws instead of returning, so past this check metric is non-null and the
      // constructor gets a non-null value.
      if (metric == null) {
        missingField(reader, "ngpFriendship_acceptInvitation")
      }

      return AcceptInvitationData(
        metric = metric
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AcceptInvitationData,
    ) {
      // The name is written here because the payload adapter writes only the fields inside the
      // object.
      writer.name("ngpFriendship_acceptInvitation")
      AcceptInvitationPayload.obj(true).toJson(writer, adapters, value.metric)
    }
  }

  /**
   * Reads and writes AcceptInvitationResult, picking which result fragments to fill from
   * __typename.
   */
  object AcceptInvitationPayload: Adapter<AcceptInvitationResult> {
    @JvmField
    val NAMES : List<String> = listOf("__typename")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AcceptInvitationResult = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AcceptInvitationResult,
    ) = write(writer, adapters, value)

    // Reads __typename first, then rewinds and reads every fragment whose type matches it.
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AcceptInvitationResult {
      var __typename: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      // Without __typename no fragment can be chosen, so the read fails here instead of returning
      // an empty result.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var success: OnAcceptInvitationSuccess? = null
      // Each possibleTypes set holds a single type name, so for a given __typename at most one of
      // the five fragments is filled and the rest stay null. A __typename matching none of them
      // still succeeds, with all five left null.
      if (possibleTypes("NGPFriendship_AcceptInvitationSuccess").evaluate(
          adapters.falseVariables,
          __typename,
          adapters.deferredFragmentIdentifiers,
          null
        )
      ) {
        // rewind returns the reader to the start of this object, so the fragment reader sees every
        // field, including any that came before __typename. This depends on the caller wrapping
        // this adapter with obj(true), which buffers the object so it can be read again.
        reader.rewind()
        success = AcceptInvitationSuccess.read(reader, adapters)
      }

      var notFound : OnInvitationNotFoundError? = null
      if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        notFound = InvitationNotFoundError.read(reader, adapters)
      }

      var error : OnAcceptInvitationError? = null
      if (possibleTypes("NGPFriendship_AcceptInvitationError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        error = AcceptInvitationError.read(reader, adapters)
      }

      var currentPlayerLimit : OnCurrentPlayerFriendshipLimitError? = null
      if (possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        currentPlayerLimit = CurrentPlayerFriendshipLimitError.read(reader, adapters)
      }

      var associatedPlayerLimit : OnAssociatedPlayerFriendshipLimitError? = null
      if (possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        associatedPlayerLimit = AssociatedPlayerFriendshipLimitError.read(reader, adapters)
      }

      return AcceptInvitationResult(
        __typename = __typename,
        success = success,
        notFound = notFound,
        error = error,
        currentPlayerLimit = currentPlayerLimit,
        associatedPlayerLimit = associatedPlayerLimit
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AcceptInvitationResult,
    ) {
      // Fragment fields go into the same JSON object as __typename, not into nested objects. The
      // obj wrapper around this adapter opens and closes that object. Null fragments are skipped,
      // so a result of an unmatched type writes only __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      value.success?.let { AcceptInvitationSuccess.write(writer, adapters, it) }
      value.notFound?. let { InvitationNotFoundError.write(writer, adapters, it) }
      value.error?.let { AcceptInvitationError.write(writer, adapters, it) }
      value.currentPlayerLimit?.let { CurrentPlayerFriendshipLimitError.write(writer, adapters, it) }
      value.associatedPlayerLimit?.let { AssociatedPlayerFriendshipLimitError.write(writer, adapters, it) }
    }
  }

  /**
   * Reads and writes the description of an OnAcceptInvitationError fragment, within the object
   * already opened by the payload adapter.
   */
  object AcceptInvitationError: Adapter<OnAcceptInvitationError> {
    @JvmField
    val NAMES : List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OnAcceptInvitationError = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OnAcceptInvitationError,
    ) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): OnAcceptInvitationError {
      var description: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          // A missing or null description both give null; there is no missing-field check because
          // the field is nullable.
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return OnAcceptInvitationError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OnAcceptInvitationError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, adapters, value.description)
    }
  }

  /**
   * Reads and writes the senderId of an OnAcceptInvitationSuccess fragment, within the object
   * already opened by the payload adapter.
   */
  object AcceptInvitationSuccess: Adapter<OnAcceptInvitationSuccess> {
    @JvmField
    val NAMES : List<String> = listOf("senderId")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OnAcceptInvitationSuccess = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OnAcceptInvitationSuccess,
    ) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): OnAcceptInvitationSuccess {
      var senderId: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          // A missing or null senderId both give null, so a success result may carry no sender.
          0 -> senderId = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return OnAcceptInvitationSuccess(
        senderId = senderId
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OnAcceptInvitationSuccess,
    ) {
      writer.name("senderId")
      NullableStringAdapter.toJson(writer, adapters, value.senderId)
    }
  }

  /**
   * Same shape as AcceptInvitationError, for OnAssociatedPlayerFriendshipLimitError.
   */
  object AssociatedPlayerFriendshipLimitError: Adapter<OnAssociatedPlayerFriendshipLimitError> {
    @JvmField
    val NAMES : List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OnAssociatedPlayerFriendshipLimitError = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OnAssociatedPlayerFriendshipLimitError,
    ) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): OnAssociatedPlayerFriendshipLimitError {
      var description: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return OnAssociatedPlayerFriendshipLimitError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OnAssociatedPlayerFriendshipLimitError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, adapters, value.description)
    }
  }

  /**
   * Same shape as AcceptInvitationError, for OnCurrentPlayerFriendshipLimitError.
   */
  object CurrentPlayerFriendshipLimitError: Adapter<OnCurrentPlayerFriendshipLimitError> {
    @JvmField
    val NAMES : List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OnCurrentPlayerFriendshipLimitError = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OnCurrentPlayerFriendshipLimitError,
    ) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): OnCurrentPlayerFriendshipLimitError {
      var description: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return OnCurrentPlayerFriendshipLimitError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OnCurrentPlayerFriendshipLimitError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, adapters, value.description)
    }
  }

  /**
   * Same shape as AcceptInvitationError, for OnInvitationNotFoundError.
   */
  object InvitationNotFoundError: Adapter<OnInvitationNotFoundError> {
    @JvmField
    val NAMES : List<String> = listOf("description")

    @JvmField
    val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OnInvitationNotFoundError = read(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OnInvitationNotFoundError,
    ) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): OnInvitationNotFoundError {
      var description: String? = null

      loop@ while(true) {
        when (reader.selectName(NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return OnInvitationNotFoundError(
        description = description
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OnInvitationNotFoundError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, adapters, value.description)
    }
  }
}
