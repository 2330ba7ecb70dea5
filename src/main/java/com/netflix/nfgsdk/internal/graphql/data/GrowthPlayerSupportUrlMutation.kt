/*
 * Builds the GraphQL mutation that asks the server for a support URL, given a required
 * GrowthPlayerSupportUrlInput. The Apollo runtime reads id(), document() and name() to form the
 * request and calls serializeVariables to write the variables. It then parses the reply with
 * adapter() into Data, whose single nested object holds the returned url. rootField describes the
 * same selection tree under the "data" root of the Mutation type. Equality, hashing and toString
 * all use both contextInput and input.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlVariables
import com.netflix.nfgsdk.internal.graphql.data.selections.GrowthPlayerSupportUrl as GrowthPlayerSupportUrlSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthContextInput
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

class GrowthPlayerSupportUrlMutation(
    val input: GrowthPlayerSupportUrlInput,
) : Mutation<GrowthPlayerSupportUrlMutation.Data> {
  // The context input is never supplied and is always sent as null.
  val contextInput: GrowthContextInput? = null

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The withDefaultValues flag is not passed on; the generated variables adapter decides how
    // both contextInput and input are written.
    GrowthPlayerSupportUrlVariables.serialize(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the generated Data adapter so it reads the response's JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = GrowthPlayerSupportUrlResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationType.type,
  )
      .selections(GrowthPlayerSupportUrlSelections.selections)
      .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GrowthPlayerSupportUrlMutation) {
      return false
    }
    if (contextInput != other.contextInput) {
      return false
    }
    if (input != other.input) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Calling hashCode() on a null contextInput gives 0, so with contextInput always null the
    // result equals input.hashCode() (0 * 31 + input.hashCode()).
    var hash = contextInput.hashCode()
    hash = hash * 31 + input.hashCode()
    return hash
  }

  override fun toString(): String = "GrowthPlayerSupportUrlMutation(contextInput=$contextInput, input=$input)"

  public data class Data(public val growthPlayerSupportUrl: GrowthPlayerSupportUrl?) : Mutation.Data

  /**
   * url is typed Any?, so callers must check or cast the value themselves before using it.
   */
  public data class GrowthPlayerSupportUrl(public val url: Any?)

  public companion object {
    const val OPERATION_ID: String = "f6b3a04b-d389-493a-aa77-02a988756e32"

    val OPERATION_DOCUMENT: String
      get() = "mutation GrowthPlayerSupportUrl(\$contextInput: GrowthContextInput, \$input: GrowthPlayerSupportUrlInput!) { growthPlayerSupportUrl(contextInput: \$contextInput, input: \$input) { url } }"

    const val OPERATION_NAME: String = "GrowthPlayerSupportUrl"
  }
}
