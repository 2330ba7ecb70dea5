/*
 * Models one GraphQL mutation that accepts a friendship invitation: it holds the input to send and
 * the typed shape of the reply. A client takes the query text from document() and the operation
 * name from name(), writes the variables through serializeVariables, and parses the reply with the
 * adapter from adapter(); rootField() gives the same field tree in a form Apollo can walk. The
 * reply is a Data holding one NgpFriendshipAcceptInvitation. That object keeps the returned
 * __typename plus one nullable field per inline fragment of the query, and each field is left null
 * when the returned type did not match its fragment. Every class here compares and hashes by its
 * field values.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.FriendMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.selections.AcceptInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_AcceptInvitationInput

/**
 * Accept a friendship invitation
 */
class FriendMutation(
  val input: NGPFriendship_AcceptInvitationInput,
) : Mutation<FriendMutation.Data> {
  /**
   * The query text, the selection tree in rootField and the response adapter have to describe the
   * same fields. Each inline fragment in this string lines up with one nullable property of
   * NgpFriendshipAcceptInvitation, so adding or removing a fragment means changing that class too.
   */
  companion object {
    /**
     * The GraphQL query document as a String
     */
    fun documentText() = "mutation NgpFriendshipAcceptInvitation(\$input: NGPFriendship_AcceptInvitationInput!) { ngpFriendship_acceptInvitation(input: \$input) { __typename ... on NGPFriendship_AcceptInvitationSuccess { senderId } ... on NGPFriendship_InvitationNotFoundError { description } ... on NGPFriendship_AcceptInvitationError { description } ... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } ... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }"
  }

  /**
   * A globally unique id.
   */
  override fun id(): String = "8f996549-3032-4f2f-b8c3-37a8163317e8"

  /**
   * Returns the same string as documentText, so the text reached through an instance and through
   * the companion cannot differ.
   */
  override fun document(): String = documentText()

  /**
   * Matches the operation name written inside the mutation text; if one is renamed the other has
   * to follow.
   */
  override fun name(): String = "NgpFriendshipAcceptInvitation"

  /**
   * The withDefaultValues flag is not passed on: the variables adapter receives only the writer,
   * this mutation and the custom scalar adapters.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit =
      FriendMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)

  /**
   * obj() wraps the object adapter so that reading starts and ends at the enclosing JSON object,
   * and the result is built into Data.
   */
  override fun adapter(): Adapter<Data> =
      CpuMetricsCollectorInitializer.AcceptInvitation.obj()

  /**
   * Builds the root field named data on the schema's Mutation type, with the selections from
   * AcceptInvitationSelections under it. Apollo uses this tree when it needs the selected fields
   * as data, for example for its normalized cache.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
      .selections(AcceptInvitationSelections.__root).build()

  /**
   * Equality rests only on input, and hashCode below hashes the same field, so two mutations built
   * from equal inputs are interchangeable as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String =
      "FriendMutation(input=${input})"

  /**
   * @param ngpFriendshipAcceptInvitation Accept a friendship invitation
   */
  class Data(
    val ngpFriendshipAcceptInvitation: NgpFriendshipAcceptInvitation,
  ) : Mutation.Data {
    /**
     * Equal when the nested results are equal, which in turn compares their typename and all five
     * fragment fields.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpFriendshipAcceptInvitation != other.ngpFriendshipAcceptInvitation) return false
      return true
    }

    override fun hashCode(): Int = ngpFriendshipAcceptInvitation.hashCode()

    override fun toString(): String =
        "Data(ngpFriendship_acceptInvitation=${ngpFriendshipAcceptInvitation})"
  }

  /**
   * Accept a friendship invitation
   *
   * @param onNGPFriendship_AcceptInvitationSuccess Indicates that a friend invitation was confirmed.
   * @param onNGPFriendship_AcceptInvitationError Indicates that an error occurred.
   * @param onNGPFriendship_CurrentPlayerFriendshipLimitError Indicates that a friend limit is reached for the current player.
   * @param onNGPFriendship_AssociatedPlayerFriendshipLimitError Indicates that a friend limit is reached for the associated player.
   */
  class NgpFriendshipAcceptInvitation(
    val __typename: String,
    val onNGPFriendship_AcceptInvitationSuccess: OnNGPFriendship_AcceptInvitationSuccess?,
    val onNGPFriendship_InvitationNotFoundError: OnNGPFriendship_InvitationNotFoundError?,
    val onNGPFriendship_AcceptInvitationError: OnNGPFriendship_AcceptInvitationError?,
    val onNGPFriendship_CurrentPlayerFriendshipLimitError: OnNGPFriendship_CurrentPlayerFriendshipLimitError?,
    val onNGPFriendship_AssociatedPlayerFriendshipLimitError:
        OnNGPFriendship_AssociatedPlayerFriendshipLimitError?,
  ) {
    /**
     * Fields are compared in declaration order and the first mismatch returns false; a null
     * fragment field matches only another null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpFriendshipAcceptInvitation) return false
      if (__typename != other.__typename) return false
      if (onNGPFriendship_AcceptInvitationSuccess !=
          other.onNGPFriendship_AcceptInvitationSuccess) return false
      if (onNGPFriendship_InvitationNotFoundError !=
          other.onNGPFriendship_InvitationNotFoundError) return false
      if (onNGPFriendship_AcceptInvitationError != other.onNGPFriendship_AcceptInvitationError) return false
      if (onNGPFriendship_CurrentPlayerFriendshipLimitError !=
          other.onNGPFriendship_CurrentPlayerFriendshipLimitError) return false
      if (onNGPFriendship_AssociatedPlayerFriendshipLimitError !=
          other.onNGPFriendship_AssociatedPlayerFriendshipLimitError) return false
      return true
    }

    /**
     * Folds each field into the running value as 31 * result plus its hash, with a null fragment
     * adding 0. With all five fragments null the result is __typename.hashCode() times 31 to the
     * fifth, which is 28629151, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPFriendship_AcceptInvitationSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPFriendship_InvitationNotFoundError?.hashCode() ?: 0)
      result = 31 * result + (onNGPFriendship_AcceptInvitationError?.hashCode() ?: 0)
      result = 31 * result +
          (onNGPFriendship_CurrentPlayerFriendshipLimitError?.hashCode() ?: 0)
      result = 31 * result +
          (onNGPFriendship_AssociatedPlayerFriendshipLimitError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpFriendship_acceptInvitation(__typename=$__typename, onNGPFriendship_AcceptInvitationSuccess=${onNGPFriendship_AcceptInvitationSuccess}, onNGPFriendship_InvitationNotFoundError=${onNGPFriendship_InvitationNotFoundError}, onNGPFriendship_AcceptInvitationError=${onNGPFriendship_AcceptInvitationError}, onNGPFriendship_CurrentPlayerFriendshipLimitError=${onNGPFriendship_CurrentPlayerFriendshipLimitError}, onNGPFriendship_AssociatedPlayerFriendshipLimitError=${onNGPFriendship_AssociatedPlayerFriendshipLimitError})"
  }

  /**
   * Indicates that an error occurred.
   *
   * @param description Description of the error.
   */
  class OnNGPFriendship_AcceptInvitationError(
    /**
     * Description of the error.
     */
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPFriendship_AcceptInvitationError) return false
      if (description != other.description) return false
      return true
    }

    /**
     * A null description hashes to 0, and equals treats two null descriptions as equal, so the two
     * methods stay consistent.
     */
    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String =
        "OnNGPFriendship_AcceptInvitationError(description=${description})"
  }

  /**
   * Indicates that a friend invitation was confirmed.
   *
   * @param senderId The ID of the sender.
   */
  class OnNGPFriendship_AcceptInvitationSuccess(
    /**
     * The ID of the sender.
     */
    val senderId: String?,
  ) {
    /**
     * senderId is nullable, so a success object can carry no sender id and still compare equal to
     * another such object.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPFriendship_AcceptInvitationSuccess) return false
      if (senderId != other.senderId) return false
      return true
    }

    override fun hashCode(): Int = senderId?.hashCode() ?: 0

    override fun toString(): String =
        "OnNGPFriendship_AcceptInvitationSuccess(senderId=${senderId})"
  }

  /**
   * Indicates that a friend limit is reached for the associated player.
   *
   * @param description Description of the error.
   */
  class OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
    /**
     * Description of the error.
     */
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The check is on this exact class, so a current-player limit error with the same
      // description is not equal to this one.
      if (other !is
              OnNGPFriendship_AssociatedPlayerFriendshipLimitError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String =
        "OnNGPFriendship_AssociatedPlayerFriendshipLimitError(description=${description})"
  }

  /**
   * Indicates that a friend limit is reached for the current player.
   *
   * @param description Description of the error.
   */
  class OnNGPFriendship_CurrentPlayerFriendshipLimitError(
    /**
     * Description of the error.
     */
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Same shape as the associated-player limit error, but a separate class, so the two never
      // compare equal even with matching descriptions.
      if (other !is
              OnNGPFriendship_CurrentPlayerFriendshipLimitError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String =
        "OnNGPFriendship_CurrentPlayerFriendshipLimitError(description=${description})"
  }

  /**
   * Indicates that a friend invitation was not found and could not be accepted.
   *
   * @param description Description of the error.
   */
  class OnNGPFriendship_InvitationNotFoundError(
    /**
     * Description of the error.
     */
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only the description is compared; a reply with no description equals any other not-found
      // error without one.
      if (other !is OnNGPFriendship_InvitationNotFoundError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String =
        "OnNGPFriendship_InvitationNotFoundError(description=${description})"
  }
}
