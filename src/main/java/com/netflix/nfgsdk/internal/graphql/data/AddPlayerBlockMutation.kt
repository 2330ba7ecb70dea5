/*
 * Defines the GraphQL mutation that blocks a player, in the shape Apollo needs to send and parse
 * it. The class holds the one input variable, and serializeVariables hands the whole mutation to a
 * variables adapter. The response adapter turns the reply into Data. Data's result carries
 * __typename plus one optional branch per possible result type. The query text, operation name and
 * id are fixed strings.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AddPlayerBlockResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AddPlayerBlockMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AddPlayerBlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_AddPlayerBlockInput
import java.io.IOException

/**
 * NgpPlayerPrivacyAddBlock
 */
data class AddPlayerBlockMutation(
  val input: NGPPlayerPrivacy_AddPlayerBlockInput
) : Mutation<AddPlayerBlockMutation.Data> {
  override fun id(): String = "3f189ecc-5b41-4622-8394-08f8c12f4fa3"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpPlayerPrivacyAddBlock"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // Writing the input variable is handed to the generated variables adapter, which gets this
    // mutation and the scalar adapters; withDefaults is not passed on.
    AddPlayerBlockMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the data adapter so it reads and writes the response's data as one JSON object.
   */
  override fun adapter(): Adapter<Data> = AddPlayerBlockResponseAdapter.DataAdapter.obj()

  /**
   * Builds the root field named data, of the schema's Mutation type, with the generated selection
   * tree; Apollo walks the response along this tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
    ).selections(AddPlayerBlockSelections.selections()
    ).build()

  /**
   * Output includes the full input value.
   */
  override fun toString(): String = "NgpPlayerPrivacyAddBlockMutation(input=$input)"

  /**
   * The top-level response has exactly one field, named after the root field selected in the
   * document.
   */
  data class Data(
    val ngpPlayerPrivacy_addPlayerBlock: NgpPlayerPrivacy_addPlayerBlock
  ) : Mutation.Data

  /**
   * Each as* field is set only when __typename names that type, so at most one is non-null; all
   * four are null for any other result type.
   */
  data class NgpPlayerPrivacy_addPlayerBlock(
    val __typename: String,
    val asSuccess: OnAddPlayerBlockSuccess?,
    val asSelfError: OnSelfPlayerBlockError?,
    val asDuplicateError: OnDuplicatePlayerBlockError?,
    val asNotFound: OnPlayerToBeBlockedNotFoundError?
  )

  /**
   * Even on success, blockedId is nullable, so callers must handle a success with no id.
   */
  data class OnAddPlayerBlockSuccess(
    val blockedId: String?
  )

  /**
   * The three error branches have the same shape, a nullable description, and only their type
   * tells them apart.
   */
  data class OnSelfPlayerBlockError(
    val description: String?
  )

  data class OnDuplicatePlayerBlockError(
    val description: String?
  )

  data class OnPlayerToBeBlockedNotFoundError(
    val description: String?
  )

  companion object {
    /**
     * The getter builds the string on each access. ${'$'} puts a literal dollar sign in the text,
     * so Kotlin does not read $input as a template. The text selects __typename and one inline
     * fragment per result type, matching the four as* fields.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpPlayerPrivacyAddBlock(${'$'}input: NGPPlayerPrivacy_AddPlayerBlockInput!) { ngpPlayerPrivacy_addPlayerBlock(input: ${'$'}input) { __typename ... on NGPPlayerPrivacy_AddPlayerBlockSuccess { blockedId } ... on NGPPlayerPrivacy_SelfPlayerBlockError { description } ... on NGPPlayerPrivacy_DuplicatePlayerBlockError { description } ... on NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError { description } } }"
  }
}
