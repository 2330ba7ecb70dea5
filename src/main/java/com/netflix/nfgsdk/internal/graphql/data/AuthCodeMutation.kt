/*
 * Defines an Apollo GraphQL mutation, with no variables, that asks the server for a player
 * authorization code. The response has one field whose `__typename` tells whether the server
 * answered with the success fragment, which carries a code, or the error fragment, which carries a
 * description. JSON parsing goes to `AuthCodeMutationResponseAdapter`, and the compiled selection
 * set comes from `VendPlayerAuthorizationSelections`.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AuthCodeMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.VendPlayerAuthorizationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

class AuthCodeMutation : Mutation<AuthCodeMutation.Data> {
  /**
   * Each nullable property matches one inline fragment in the operation document, and `__typename`
   * names the branch the server returned.
   */
  data class NgpVendPlayerAuthorizationCode(
    val __typename: String,
    val onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess?,
    val onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError?,
  )

  // The mutation has no variables, so any two instances are equal.
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Fixed operation id, which Apollo can send in place of the full document text.
   */
  override fun id(): String = "d2b7c9c6-68c2-4497-b368-0556ed8886b2"
  override fun document(): String = operationDocument()
  override fun name(): String = "NgpVendPlayerAuthorizationCode"

  data class OnNGPVendPlayerAuthorizationCodeError(
    val description: String?,
  )
  data class OnNGPVendPlayerAuthorizationCodeSuccess(
    val code: String,
  )

  override fun adapter(): Adapter<Data> = AuthCodeMutationResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema's Mutation type, which matches the top-level
   * response key.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(VendPlayerAuthorizationSelections.selections())
    .build()

  /**
   * Writes nothing, because the document declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withKeys: Boolean,
  ) {
  }

  data class Data(
    val ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode,
  ) : Mutation.Data

  companion object {
    /**
     * Field names in this literal match the properties of the nested data classes, so they need to
     * change together.
     */
    fun operationDocument(): String
      = """mutation NgpVendPlayerAuthorizationCode { ngpVendPlayerAuthorizationCode { __typename ... on NGPVendPlayerAuthorizationCodeSuccess { code } ... on NGPVendPlayerAuthorizationCodeError { description } } }"""
}
}
