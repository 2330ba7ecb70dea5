package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcceptMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcceptMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AcceptMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

/**
 * Accepts, for the profile the request is sent as, what the given token stands for. The result is
 * either a success carrying the accepted item's id or a failure with its message.
 */
data class AcceptMutation(
  val token: String,
) : Mutation<AcceptMutation.Data> {
  /**
   * Written by hand, so no persisted-query id exists: the request carries the document and the
   * operation name.
   */
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AcceptMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = AcceptMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(AcceptMutationSelections.root).build()

  data class Data(
    val result: Result?,
  ) : Mutation.Data

  /**
   * success and failure are the two inline fragments, chosen by __typename; any other type leaves
   * both null.
   */
  data class Result(
    val __typename: String,
    val success: Success?,
    val failure: Failure?,
  )

  data class Success(
    val item: Item?,
  )

  data class Item(
    val id: String?,
  )

  data class Failure(
    val message: String?,
  )

  companion object {
    const val OPERATION_NAME: String = "Accept"

    const val OPERATION_DOCUMENT: String =
      "mutation Accept(\$token: String!) { result: ngpProfileAccept(token: \$token) { __typename ... on NGPProfileAcceptSuccess { item { id } } ... on NGPProfileAcceptFailure { message } } }"
  }
}
