/*
 * Describes one GraphQL mutation that asks the server for an auto-login token for a given token
 * scope and returns it as a single string. The Apollo runtime reads document() and name() to send
 * the operation and calls serializeVariables to write the tokenScope variable. It then uses
 * adapter() together with rootField() to turn the response data into Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AutoLoginTokenAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.TokenScopeWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateAutoLoginTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

data class CreateAutoLoginTokenMutation(
  val tokenScope: TokenScope,
) : Mutation<CreateAutoLoginTokenMutation.Data> {
  override fun id(): String = "7be5271f-0c25-4f0d-b2ad-917f3e30559b"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "createAutoLoginToken"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole mutation is passed in, so the writer reads tokenScope from it. The document
    // declares $tokenScope as TokenScope!, which is why the property is non-null.
    TokenScopeWriter.write(
      writer,
      this,
      customScalarAdapters
    )
  }

  override fun adapter(): Adapter<Data> = AutoLoginTokenAdapters.AutoLoginTokenAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type =
        com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type,
    ).selections(
      CreateAutoLoginTokenSelections.__root
    ).build()

  data class Data(
    val createAutoLoginToken: String,
  ) : Mutation.Data

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation createAutoLoginToken(\$tokenScope: TokenScope!) { createAutoLoginToken(scope: \$tokenScope) }"
  }
}
