/*
 * Describes the NgpFriendshipRemoveFriend mutation to the Apollo runtime. The input is written out
 * by RemoveFriendMutation_VariablesAdapter. The response is read back through
 * RemoveFriendMutation_ResponseAdapter into Data, which holds one result object. rootField ties
 * that result to RemoveFriend.selections under a "data" root of the Mutation type. The result's
 * __typename decides which of three branches is present: a success carrying playerId, or one of
 * two errors carrying a description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveFriendMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveFriendMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RemoveFriend
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RemoveFriendInput

/**
 * The NgpFriendshipRemoveFriend operation. It takes a single non-null
 * NGPFriendship_RemoveFriendInput object, not a list.
 */
data class RemoveFriendMutation(
  val `input`: NGPFriendship_RemoveFriendInput,
) : Mutation<RemoveFriendMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID, which stands for this exact document text, so any edit to
   * OPERATION_DOCUMENT also needs a new id.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The adapter receives this whole instance so it can read input and write it as the $input
   * variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    RemoveFriendMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the field adapter so that Data is read from and written to a JSON object.
   */
  override fun adapter(): Adapter<Data> = RemoveFriendMutation_ResponseAdapter.RemoveFriendAdapter.obj()

  /**
   * These selections must request the same fields as OPERATION_DOCUMENT, because the runtime walks
   * the response using this tree rather than the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
  ).selections(RemoveFriend.selections)
      .build()

  /**
   * The result is non-nullable, so the response adapter has to produce a result object for every
   * Data it builds.
   */
  data class Data(
    val ngpFriendship_removeFriend: NgpFriendship_removeFriend,
  ) : Mutation.Data

  /**
   * Each `on…` field is filled only when the concrete `__typename` matches its fragment and is
   * otherwise null. A not-found friendship comes back as a typed result, not as a GraphQL error.
   */
  data class NgpFriendship_removeFriend(
    val __typename: String,
    val onNGPFriendship_RemoveFriendSuccess: OnNGPFriendship_RemoveFriendSuccess?,
    val onNGPFriendship_FriendshipNotFoundError: OnNGPFriendship_FriendshipNotFoundError?,
    val onNGPFriendship_RemoveFriendError: OnNGPFriendship_RemoveFriendError?,
  )

  /**
   * playerId is nullable even on success, so callers must handle a success that carries no id.
   */
  data class OnNGPFriendship_RemoveFriendSuccess(
    val playerId: String?,
  )

  /**
   * This error and the next have the same shape, a nullable description, and only __typename tells
   * them apart.
   */
  data class OnNGPFriendship_FriendshipNotFoundError(
    val description: String?,
  )

  data class OnNGPFriendship_RemoveFriendError(
    val description: String?,
  )

  companion object {
    const val OPERATION_ID: String = "e58f3bca-cc16-495d-98cb-783fee96acd0"

    /**
     * Must stay identical to the name used in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "NgpFriendshipRemoveFriend"

    /**
     * ${"\$"} produces a literal dollar sign, so $input stays a GraphQL variable instead of a
     * Kotlin template; the three inline fragments match the three on* properties one to one.
     */
    val OPERATION_DOCUMENT: String =
        "mutation NgpFriendshipRemoveFriend(${"\$"}input: NGPFriendship_RemoveFriendInput!) { " +
        "ngpFriendship_removeFriend(input: ${"\$"}input) { __typename ... " +
        "on NGPFriendship_RemoveFriendSuccess { playerId } ... " +
        "on NGPFriendship_FriendshipNotFoundError { description } ... on " +
        "NGPFriendship_RemoveFriendError { description } } }"
  }
}
