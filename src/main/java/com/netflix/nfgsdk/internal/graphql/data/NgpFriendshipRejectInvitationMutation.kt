/*
 * Describes one GraphQL mutation that rejects a friendship invitation. It carries the input object
 * the caller supplies, plus the fixed operation text, id and name that the Apollo runtime reads
 * through id(), document() and name(). When the mutation runs, serializeVariables passes the input
 * to NgpFriendshipRejectInvitationSerializer. The response is read back through the
 * RejectInvitationAdapters adapter into the nested Data classes, and rootField supplies the
 * selection tree from RejectInvitationSelections. Data holds a single result object whose
 * __typename and three nullable fragment fields mirror the three inline fragments in the operation
 * text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.operations.NgpFriendshipRejectInvitationSerializer
import com.netflix.nfgsdk.internal.graphql.data.operations.RejectInvitationAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.RejectInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput

/**
 * Instances are immutable, and input is the only state; it is written as the $input variable,
 * which the operation text declares non-null.
 */
class NgpFriendshipRejectInvitationMutation(
  val `input`: NGPFriendship_RejectInvitationInput,
) : Mutation<NgpFriendshipRejectInvitationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes this rather than input, so the serializer reads the input through the mutation
    // object.
    NgpFriendshipRejectInvitationSerializer.writeVariables(
        writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the data adapter so that it reads a JSON object, producing a Data from the
   * response's data field.
   */
  override fun adapter(): Adapter<Data> = RejectInvitationAdapters.DataAdapter.obj()

  /**
   * The root is named data and typed with the schema's Mutation type. Its child selections come
   * from RejectInvitationSelections and describe the same fields the operation text requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type,
  )
    .selections(RejectInvitationSelections.root())
    .build()

  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is NgpFriendshipRejectInvitationMutation) return false
    if (input != other.input) return false
    return true
  }

  /**
   * Hashes only input, which matches equals, so mutations built from equal inputs share a hash
   * code.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun toString(): kotlin.String =
      "NgpFriendshipRejectInvitationMutation(input=$input)"

  companion object {
    const val OPERATION_ID: String =
        "a86a4fd4-1bf0-4e16-8bcf-a5628cf6f410"

    /**
     * ${'$'} emits a literal dollar sign so Kotlin does not interpolate $input. The selection asks
     * for __typename plus one field for each possible result type.
     */
    val OPERATION_DOCUMENT: String =
        "mutation NgpFriendshipRejectInvitation(${'$'}input: NGPFriendship_RejectInvitationInput!) { ngpFriendship_rejectInvitation(input: ${'$'}input) { __typename ... on NGPFriendship_RejectInvitationSuccess { senderId } ... on NGPFriendship_InvitationNotFoundError { description } ... on NGPFriendship_RejectInvitationError { description } } }"

    val OPERATION_NAME: String = "NgpFriendshipRejectInvitation"
  }

  /**
   * The result field is non-nullable, so a Data cannot be built without a result object.
   */
  data class Data(
    val ngpFriendship_rejectInvitation: NgpFriendship_rejectInvitation,
  ) : Mutation.Data {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpFriendship_rejectInvitation != other.ngpFriendship_rejectInvitation) return false
      return true
    }

    override fun hashCode(): Int = ngpFriendship_rejectInvitation.hashCode()

    override fun toString(): kotlin.String =
        "Data(ngpFriendship_rejectInvitation=$ngpFriendship_rejectInvitation)"
  }

  /**
   * __typename names the concrete result type the server returned. Each nullable field corresponds
   * to one inline fragment and stays null when that fragment does not apply to the returned type.
   */
  data class NgpFriendship_rejectInvitation(
    val __typename: kotlin.String,
    val onNGPFriendship_RejectInvitationSuccess: OnNGPFriendship_RejectInvitationSuccess?,
    val onNGPFriendship_InvitationNotFoundError: OnNGPFriendship_InvitationNotFoundError?,
    val onNGPFriendship_RejectInvitationError: OnNGPFriendship_RejectInvitationError?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is NgpFriendship_rejectInvitation) return false
      if (__typename != other.__typename) return false
      if (onNGPFriendship_RejectInvitationSuccess != other.onNGPFriendship_RejectInvitationSuccess) return false
      if (onNGPFriendship_InvitationNotFoundError != other.onNGPFriendship_InvitationNotFoundError) return false
      if (onNGPFriendship_RejectInvitationError != other.onNGPFriendship_RejectInvitationError) return false
      return true
    }

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null. For a success result with both
     * error fields null, where t and s are the hashes of __typename and the success object, the
     * result is 31*(31*(31*t+s)+0)+0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onNGPFriendship_RejectInvitationSuccess.hashCode()
      result = 31 * result + onNGPFriendship_InvitationNotFoundError.hashCode()
      result = 31 * result + onNGPFriendship_RejectInvitationError.hashCode()
      return result
    }

    override fun toString(): kotlin.String =
        "NgpFriendship_rejectInvitation(__typename=$__typename, onNGPFriendship_RejectInvitationSuccess=$onNGPFriendship_RejectInvitationSuccess, onNGPFriendship_InvitationNotFoundError=$onNGPFriendship_InvitationNotFoundError, onNGPFriendship_RejectInvitationError=$onNGPFriendship_RejectInvitationError)"
  }

  /**
   * senderId is nullable, so even a success result may lack the sender's id.
   */
  data class OnNGPFriendship_RejectInvitationSuccess(
    val senderId: kotlin.String?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPFriendship_RejectInvitationSuccess) return false
      if (senderId != other.senderId) return false
      return true
    }

    override fun hashCode(): Int = senderId.hashCode()

    override fun toString(): kotlin.String =
        "OnNGPFriendship_RejectInvitationSuccess(senderId=$senderId)"
  }

  /**
   * description is the only field requested for this error, and it may be null.
   */
  data class OnNGPFriendship_InvitationNotFoundError(
    val description: kotlin.String?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPFriendship_InvitationNotFoundError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description.hashCode()

    override fun toString(): kotlin.String =
        "OnNGPFriendship_InvitationNotFoundError(description=$description)"
  }

  /**
   * Has the same single nullable description as the not-found error. The two are told apart only
   * by their class and by which field of the result object holds them.
   */
  data class OnNGPFriendship_RejectInvitationError(
    val description: kotlin.String?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPFriendship_RejectInvitationError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description.hashCode()

    override fun toString(): kotlin.String =
        "OnNGPFriendship_RejectInvitationError(description=$description)"
  }
}
