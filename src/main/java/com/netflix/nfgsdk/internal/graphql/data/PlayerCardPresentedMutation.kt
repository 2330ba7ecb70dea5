/*
 * Builds the Apollo mutation that removes a player block, sending one
 * NGPPlayerPrivacy_RemovePlayerBlockInput and receiving either a success with unblockedId or a
 * not-found error with description. PlayerCardPresentedMutation_VariablesAdapter writes the input,
 * PlayerCardPresentedMutation_ResponseAdapter.Data reads the reply, and
 * RemovePlayerBlockSelections supplies the compiled selections. Equality, hashing and the query
 * text follow the same pattern as the other generated operations, with input as the only variable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerCardPresentedMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerCardPresentedMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RemovePlayerBlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockInput

// The GraphQL document of this operation:
//
// ```
// mutation NgpPlayerPrivacyRemoveBlock($input: NGPPlayerPrivacy_RemovePlayerBlockInput!) {
//   ngpPlayerPrivacy_removePlayerBlock(input: $input) {
//     __typename
//     ... on NGPPlayerPrivacy_RemovePlayerBlockSuccess {
//       unblockedId
//     }
//     ... on NGPPlayerPrivacy_PlayerBlockNotFoundError {
//       description
//     }
//   }
// }
// ```
class PlayerCardPresentedMutation(
  val input: NGPPlayerPrivacy_RemovePlayerBlockInput
) : Mutation<PlayerCardPresentedMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = Companion.document()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // withDefaultValues is not passed on, and the adapter receives the whole operation.
    PlayerCardPresentedMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = PlayerCardPresentedMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField  {
    // The schema type is fully qualified because the Mutation import here already names Apollo's
    // interface.
    return CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
    ).selections(RemovePlayerBlockSelections.selections).build()
  }

  /**
   * Equality and hashCode both rest on input alone, so two operations built from equal inputs are
   * interchangeable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerCardPresentedMutation) return false
    return input == other.input
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String {
    return "PlayerCardPresentedMutation(input=$input)"
  }

  companion object {
    /**
     * This is the same text as the comment above, kept on one line, with \$ escaping Kotlin string
     * templates.
     */
    fun document(): String =
        "mutation NgpPlayerPrivacyRemoveBlock(\$input: NGPPlayerPrivacy_RemovePlayerBlockInput!) { ngpPlayerPrivacy_removePlayerBlock(input: \$input) { __typename ... on NGPPlayerPrivacy_RemovePlayerBlockSuccess { unblockedId } ... on NGPPlayerPrivacy_PlayerBlockNotFoundError { description } } }"

    const val OPERATION_ID: String = "57daddb0-abe2-422d-8934-be535b09360a"

    val OPERATION_NAME: String = "NgpPlayerPrivacyRemoveBlock"
  }

  data class Data(
    val ngpPlayerPrivacy_removePlayerBlock: NgpPlayerPrivacy_removePlayerBlock
  ) : Mutation.Data

  /**
   * The field can resolve to either of two types, so both branches are nullable. __typename or the
   * non-null branch tells a caller which outcome arrived.
   */
  data class NgpPlayerPrivacy_removePlayerBlock(
    val __typename: String,
    val onNGPPlayerPrivacy_RemovePlayerBlockSuccess: OnNGPPlayerPrivacy_RemovePlayerBlockSuccess?,
    val onNGPPlayerPrivacy_PlayerBlockNotFoundError: OnNGPPlayerPrivacy_PlayerBlockNotFoundError?
  )

  /**
   * unblockedId is nullable, so even a success branch may carry no id.
   */
  data class OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(
    val unblockedId: String?
  )

  data class OnNGPPlayerPrivacy_PlayerBlockNotFoundError(
    val description: String?
  )
}
