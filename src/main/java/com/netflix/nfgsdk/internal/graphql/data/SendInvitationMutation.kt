/*
 * Wraps the NgpFriendshipSendInvitation mutation for Apollo. Variables go out through
 * FriendshipSendInvitationVariableSerializer, and the response comes back through
 * FriendshipAdapters.SendInvitationAdapter into Data. rootField exposes SendInvitation.selections
 * under a "data" root of the Mutation type. The single result object uses __typename to pick among
 * six branches: one success carrying receiverId and five errors that each carry a nullable
 * description. Each nested class overrides toString with the layout a data class would produce
 * anyway.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.operations.FriendshipAdapters
import com.netflix.nfgsdk.internal.graphql.data.operations.FriendshipSendInvitationVariableSerializer
import com.netflix.nfgsdk.internal.graphql.data.selections.SendInvitation
import com.netflix.nfgsdk.internal.graphql.data.type.Closed

/**
 * The single constructor value is what the serializer writes as $input, which the document
 * declares as a non-null NGPFriendship_SendInvitationInput.
 */
data class SendInvitationMutation(
  val input: Closed,
) : Mutation<SendInvitationMutation.Data> {

  /**
   * Identifier tied to this exact operation text; a changed document needs a new id.
   */
  override fun id(): String = "d5c87ce7-ea34-410d-977f-391e6fbee7a3"

  /**
   * OPERATION_DOCUMENT is a getter over one string literal, so every call yields identical text.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must equal the operation name declared inside OPERATION_DOCUMENT.
   */
  override fun name(): String = "NgpFriendshipSendInvitation"

  override fun serializeVariables(
    jsonWriter: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole mutation is passed in so the serializer can read input from it.
    FriendshipSendInvitationVariableSerializer.serialize(jsonWriter, this, customScalarAdapters)
  }

  /**
   * obj() wraps the field adapter so that Data is parsed as a JSON object.
   */
  override fun adapter(): Adapter<Data> =
    FriendshipAdapters.SendInvitationAdapter.obj()

  /**
   * The positional arguments are the root name and its type. The selections must mirror the fields
   * in OPERATION_DOCUMENT so that parsing sees the same shape the server returns.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(
      "data",
      com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type,
    )
      .selections(SendInvitation.selections)
      .build()

  /**
   * Labels the output with the operation name plus "Mutation" rather than the class name, for
   * example NgpFriendshipSendInvitationMutation(input=…).
   */
  override fun toString(): String = "NgpFriendshipSendInvitationMutation(input=$input)"

  companion object {
    /**
     * Each inline fragment matches one on* property of NgpFriendship_sendInvitation. Adding a
     * result type means changing this text, SendInvitation.selections and the response adapter
     * together. The \$ keeps $input out of Kotlin templating.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpFriendshipSendInvitation(\$input: NGPFriendship_SendInvitationInput!) { ngpFriendship_sendInvitation(input: \$input) { __typename ... on NGPFriendship_SendInvitationSuccess { receiverId } ... on NGPFriendship_DuplicateInvitationError { description } ... on NGPFriendship_FriendshipAlreadyExistsError { description } ... on NGPFriendship_SendInvitationError { description } ... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } ... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }"
  }

  /**
   * The result field is non-nullable, so a parsed Data always holds a result object.
   */
  data class Data(
    val ngpFriendship_sendInvitation: NgpFriendship_sendInvitation,
  ) : Mutation.Data

  /**
   * __typename names the concrete result type; the on* field for that type is the one expected to
   * be set, and the rest stay null.
   */
  data class NgpFriendship_sendInvitation(
    val __typename: String,
    val onNGPFriendship_SendInvitationSuccess: OnNGPFriendship_SendInvitationSuccess?,
    val onNGPFriendship_DuplicateInvitationError: OnNGPFriendship_DuplicateInvitationError?,
    val onNGPFriendship_FriendshipAlreadyExistsError: OnNGPFriendship_FriendshipAlreadyExistsError?,
    val onNGPFriendship_SendInvitationError: OnNGPFriendship_SendInvitationError?,
    val onNGPFriendship_CurrentPlayerFriendshipLimitError: OnNGPFriendship_CurrentPlayerFriendshipLimitError?,
    val onNGPFriendship_AssociatedPlayerFriendshipLimitError: OnNGPFriendship_AssociatedPlayerFriendshipLimitError?,
  ) {
    /**
     * The string is split across several pieces, but it joins into the same single-line format as
     * a data class's default toString.
     */
    override fun toString(): String =
      "NgpFriendship_sendInvitation(__typename=${__typename}, onNGPFriendship_SendInvitationSuccess=" +
        "${onNGPFriendship_SendInvitationSuccess}, onNGPFriendship_DuplicateInvitationError=${onNGPFriendship_DuplicateInvitationError}" +
        ", onNGPFriendship_FriendshipAlreadyExistsError=${onNGPFriendship_FriendshipAlreadyExistsError}" +
        ", onNGPFriendship_SendInvitationError=${onNGPFriendship_SendInvitationError}" +
        ", onNGPFriendship_CurrentPlayerFriendshipLimitError=${onNGPFriendship_CurrentPlayerFriendshipLimitError}" +
        ", onNGPFriendship_AssociatedPlayerFriendshipLimitError=${onNGPFriendship_AssociatedPlayerFriendshipLimitError})"
  }

  /**
   * The five error classes below share this shape, and only the class that __typename selects
   * tells which limit or conflict occurred.
   */
  data class OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_AssociatedPlayerFriendshipLimitError(description=$description)"
  }

  data class OnNGPFriendship_CurrentPlayerFriendshipLimitError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_CurrentPlayerFriendshipLimitError(description=$description)"
  }

  /**
   * A duplicate invitation comes back as this typed branch inside the data, not as a GraphQL
   * error.
   */
  data class OnNGPFriendship_DuplicateInvitationError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_DuplicateInvitationError(description=$description)"
  }

  data class OnNGPFriendship_FriendshipAlreadyExistsError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_FriendshipAlreadyExistsError(description=$description)"
  }

  data class OnNGPFriendship_SendInvitationError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_SendInvitationError(description=$description)"
  }

  /**
   * receiverId is nullable even on success, so callers cannot assume an identifier comes back.
   */
  data class OnNGPFriendship_SendInvitationSuccess(
    val receiverId: String?,
  ) {
    /**
     * Prints receiverId=null when the server sent no identifier.
     */
    override fun toString(): String = "OnNGPFriendship_SendInvitationSuccess(receiverId=$receiverId)"
  }
}
