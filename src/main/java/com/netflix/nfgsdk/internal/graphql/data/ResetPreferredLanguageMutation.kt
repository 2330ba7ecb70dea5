/*
 * Defines a GraphQL mutation with no variables that resets the player's preferred language. The
 * response adapter reads the reply into Data. Data holds one nullable field, whose success
 * fragment carries preferredLanguageForGame and whose error fragment carries description.
 * rootField takes its selections from JSONException.set(), and document() returns the operation
 * text below.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ResetPreferredLanguageMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.JSONException

class ResetPreferredLanguageMutation : Mutation<ResetPreferredLanguageMutation.Data> {
  data class Data(
    val ngpPlayer_resetPreferredLanguage: NgpPlayer_resetPreferredLanguage?
  ) : Mutation.Data

  /**
   * Mirrors the document's selection: __typename plus one nullable field for each '... on'
   * fragment, one for success and one for error.
   */
  data class NgpPlayer_resetPreferredLanguage(
    val __typename: String,
    val onNGPPlayer_ResetPreferredLanguageSuccess: OnNGPPlayer_ResetPreferredLanguageSuccess?,
    val onNGPPlayer_ResetPreferredLanguageError: OnNGPPlayer_ResetPreferredLanguageError?
  )

  data class OnNGPPlayer_ResetPreferredLanguageSuccess(
    val preferredLanguageForGame: String
  )

  data class OnNGPPlayer_ResetPreferredLanguageError(
    val description: String?
  )

  /**
   * The mutation holds no state, so any two instances of this class compare equal. hashCode uses
   * the class, so equal instances hash alike.
   */
  override fun equals(other: Any?): kotlin.Boolean = other != null && other::class ==
      this::class

  override fun hashCode(): Int = this::class.hashCode()
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = "ResetPreferredLanguage"
  override fun adapter(): Adapter<Data> = ResetPreferredLanguageMutation_ResponseAdapter.Data.obj()
  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type,
      )
      .selections(JSONException.set())
      .build()

  /**
   * Left empty because the document declares no variables to write.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: kotlin.Boolean
  ) {
  }

  companion object {
    /**
     * The getter builds the string on each access, and name() matches the operation name inside
     * it.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ResetPreferredLanguage { ngpPlayer_resetPreferredLanguage { __typename ... on NGPPlayer_ResetPreferredLanguageSuccess { preferredLanguageForGame } ... on NGPPlayer_ResetPreferredLanguageError { description } } }"
  }

  override fun id(): String = "0a0d2b7a-3b96-4a47-8135-1f1782496ad2"
}
