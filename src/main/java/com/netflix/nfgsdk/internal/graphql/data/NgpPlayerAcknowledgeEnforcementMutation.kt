/*
 * Defines a GraphQL mutation for Apollo Kotlin that acknowledges one enforcement, identified by
 * the single variable enforcementId. When the mutation is sent, serializeVariables writes that
 * variable through EnforcementIdWriter. The response is parsed by the adapter from
 * NgpPlayerAcknowledgeEnforcementResponseAdapter into the nested Data classes below. rootField
 * ties that parsing to the compiled selection set.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerAcknowledgeEnforcementResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.EnforcementIdWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpPlayerAcknowledgeEnforcementSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

/**
 * Mutation that acknowledges an enforcement for the current player.
 */
class NgpPlayerAcknowledgeEnforcementMutation(
  /**
   * The ID of the enforcement to acknowledge.
   */
  val enforcementId: String
) : Mutation<NgpPlayerAcknowledgeEnforcementMutation.Data> {
  /**
   * Fixed operation identifier; it is the same for every instance, whatever enforcementId holds.
   */
  override fun id(): String = "da942211-daec-442f-83e2-f3eebd5ff4cd"

  override fun document(): String = operationDocument

  override fun name(): String = "NgpPlayerAcknowledgeEnforcement"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The whole mutation is passed to EnforcementIdWriter, which reads the variable from it;
    // withDefaultValues is not forwarded.
    EnforcementIdWriter.write(writer, this,
        customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = NgpPlayerAcknowledgeEnforcementResponseAdapter.Data.obj()

  /**
   * The root is a field named "data" of the schema's Mutation type, whose selections must match
   * operationDocument for parsing to line up.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationType.type
  ).selections(NgpPlayerAcknowledgeEnforcementSelections.root).build()

  /**
   * Equality depends only on enforcementId, so two mutations for the same enforcement compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayerAcknowledgeEnforcementMutation) return false

    if (enforcementId != other.enforcementId) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash uses only enforcementId, which keeps it consistent with equals.
    var result = enforcementId.hashCode()

    return result
  }

  override fun toString() =
      "NgpPlayerAcknowledgeEnforcementMutation(enforcementId=$enforcementId)"

  data class Data(
    val ngpPlayer_acknowledgeEnforcement: NgpPlayer_acknowledgeEnforcement
  ) : Mutation.Data

  /**
   * __typename holds the concrete result type, and each nullable On... field mirrors one inline
   * fragment in the document.
   */
  data class NgpPlayer_acknowledgeEnforcement(
    val __typename: String,
    val onNGPPlayer_AcknowledgeEnforcementSuccess: OnNGPPlayer_AcknowledgeEnforcementSuccess?,
    val onNGPPlayer_AcknowledgeEnforcementError: OnNGPPlayer_AcknowledgeEnforcementError?
  )

  data class OnNGPPlayer_AcknowledgeEnforcementSuccess(
    val acknowledgedEnforcement: AcknowledgedEnforcement?
  )

  data class AcknowledgedEnforcement(
    /**
     * The ID of the enforcement that was acknowledged.
     */
    val enforcementId: String
  )

  data class OnNGPPlayer_AcknowledgeEnforcementError(
    val message: String
  )

  companion object {
    /**
     * The getter rebuilds the string on each access, and the escaped dollar signs keep
     * $enforcementId as a literal GraphQL variable.
     */
    val operationDocument: String
      get() = "mutation NgpPlayerAcknowledgeEnforcement(\$enforcementId: ID!) { ngpPlayer_acknowledgeEnforcement(input: " +
    "{ enforcementId: \$enforcementId } ) { __typename ... on NGPPlayer_AcknowledgeEnforcementSuccess { " +
    "acknowledgedEnforcement { enforcementId } } ... on NGPPlayer_AcknowledgeEnforcementError { message } } }"
  }
}
