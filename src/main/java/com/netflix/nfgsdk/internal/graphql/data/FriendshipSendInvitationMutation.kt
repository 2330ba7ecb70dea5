package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.metrics.FriendshipSendInvitationFields
import com.netflix.nfgsdk.internal.graphql.data.operations.FriendshipSendInvitationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.operations.FriendshipSendInvitationVariableSerializer
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipSendInvitationInput

data class FriendshipSendInvitationMutation(
  val input: NGPFriendshipSendInvitationInput,
) : Mutation<FriendshipSendInvitationMutation.Data> {

  /**
   * Identifier tied to this exact operation text; a changed document needs a new id.
   */
  override fun id(): String = "d5c87ce7-ea34-410d-977f-391e6fbee7a3"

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
    FriendshipSendInvitationVariableSerializer.serialize(jsonWriter, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> =
    FriendshipSendInvitationResponseAdapter.FriendshipSendInvitationDataAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      "data",
      MutationType.Type.compiledType(),
    )
      .selections(FriendshipSendInvitationFields.selections())
      .build()

  override fun toString(): String = "NgpFriendshipSendInvitationMutation(input=$input)"

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpFriendshipSendInvitation(\$input: NGPFriendship_SendInvitationInput!) { ngpFriendship_sendInvitation(input: \$input) { __typename ... on NGPFriendship_SendInvitationSuccess { receiverId } ... on NGPFriendship_DuplicateInvitationError { description } ... on NGPFriendship_FriendshipAlreadyExistsError { description } ... on NGPFriendship_SendInvitationError { description } ... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } ... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }"
  }

  data class Data(
    val ngpFriendship_sendInvitation: NgpFriendshipSendInvitation,
  ) : Mutation.Data

  /**
   * __typename names the concrete result type; the on* field for that type is the one expected to
   * be set, and the rest stay null.
   */
  data class NgpFriendshipSendInvitation(
    val __typename: String,
    val onNGPFriendship_SendInvitationSuccess: OnNGPFriendshipSendInvitationSuccess?,
    val onNGPFriendship_DuplicateInvitationError: OnNGPFriendshipDuplicateInvitationError?,
    val onNGPFriendship_FriendshipAlreadyExistsError: OnNGPFriendshipFriendshipAlreadyExistsError?,
    val onNGPFriendship_SendInvitationError: OnNGPFriendshipSendInvitationError?,
    val onNGPFriendship_CurrentPlayerFriendshipLimitError: OnNGPFriendshipCurrentPlayerFriendshipLimitError?,
    val onNGPFriendship_AssociatedPlayerFriendshipLimitError: OnNGPFriendshipAssociatedPlayerFriendshipLimitError?,
  ) {
    /**
     * Prints GraphQL-style names with underscores, which differ from the Kotlin class names that
     * drop them.
     */
    override fun toString(): String =
      "NgpFriendship_sendInvitation(__typename=${__typename}, onNGPFriendship_SendInvitationSuccess=" +
        "${onNGPFriendship_SendInvitationSuccess}, onNGPFriendship_DuplicateInvitationError=${onNGPFriendship_DuplicateInvitationError}" +
        ", onNGPFriendship_FriendshipAlreadyExistsError=${onNGPFriendship_FriendshipAlreadyExistsError}" +
        ", onNGPFriendship_SendInvitationError=${onNGPFriendship_SendInvitationError}" +
        ", onNGPFriendship_CurrentPlayerFriendshipLimitError=${onNGPFriendship_CurrentPlayerFriendshipLimitError}" +
        ", onNGPFriendship_AssociatedPlayerFriendshipLimitError=${onNGPFriendship_AssociatedPlayerFriendshipLimitError})"
  }

  data class OnNGPFriendshipAssociatedPlayerFriendshipLimitError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_AssociatedPlayerFriendshipLimitError(description=$description)"
  }

  data class OnNGPFriendshipCurrentPlayerFriendshipLimitError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_CurrentPlayerFriendshipLimitError(description=$description)"
  }

  data class OnNGPFriendshipDuplicateInvitationError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_DuplicateInvitationError(description=$description)"
  }

  data class OnNGPFriendshipFriendshipAlreadyExistsError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_FriendshipAlreadyExistsError(description=$description)"
  }

  data class OnNGPFriendshipSendInvitationError(
    val description: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_SendInvitationError(description=$description)"
  }

  /**
   * receiverId is nullable even on success, so callers cannot assume an identifier comes back.
   */
  data class OnNGPFriendshipSendInvitationSuccess(
    val receiverId: String?,
  ) {
    override fun toString(): String = "OnNGPFriendship_SendInvitationSuccess(receiverId=$receiverId)"
  }
}
