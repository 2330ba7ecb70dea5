/*
 * Defines a GraphQL mutation with no variables that starts an OAuth2 PKCE sign-in and returns the
 * code challenge, an optional state and an optional authorize URL. Apollo sends the fixed
 * document, serializeVariables writes nothing, and the adapter from adapter() parses the response
 * into Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2PkceInitAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.OAuth2PkceInitSelections

class OAuth2PKCEMutation : Mutation<OAuth2PKCEMutation.Data> {
  // The operation has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean =
    other != null &&
      other::class == this::class

  /**
   * Every instance hashes to the same class hash, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "0cce3d94-fa3a-4227-b32b-7f2ba335d119"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "OAuth2PKCE"

  override fun adapter(): Adapter<Data> = OAuth2PkceInitAdapters.InitAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type =
        com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type,
    ).selections(
      OAuth2PkceInitSelections.root()
    ).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  data class Data(
    val oAuth2PKCEInit: OAuth2PKCEInit,
  ) : Mutation.Data

  data class OAuth2PKCEInit(
    val __typename: String,
    val pkceChallenge: PkceChallenge,
  )

  /**
   * codeChallenge is always present, while state and authorizeUrl may be null. The document
   * requests the URL under the key authorize_url, so renaming either the field or the property
   * means keeping the adapter in step.
   */
  data class PkceChallenge(
    val codeChallenge: String,
    val state: String?,
    val authorizeUrl: String?,
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation OAuth2PKCE { oAuth2PKCEInit { __typename ... on OAuth2PKCEInitOutcome { codeChallenge state authorize_url } } }"
  }
}
