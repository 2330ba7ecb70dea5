/*
 * Gives the compiled response shape for acknowledging an enforcement. The argument is an inline
 * input object that holds one variable. The non-null outcome is read as success or error by
 * __typename. Lists are declared inner first, to match the order in which object properties
 * initialize.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeSocialDB

/**
 * Field tree of the NgpPlayerAcknowledgeEnforcement mutation, written from its document:
 * ngpPlayer_acknowledgeEnforcement(input: { enforcementId: $enforcementId }) with the success and
 * error branches of the outcome union.
 */
object NgpPlayerAcknowledgeEnforcementSelections {
  /**
   * Only the id of the acknowledged enforcement is read, as a non-null ID.
   */
  private val acknowledgedEnforcementSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "enforcementId",
        type = GraphQLID.type.notNull()
      ).build()
  )

  /**
   * acknowledgedEnforcement is typed MobileConnection.type without notNull, so a success may carry
   * null here.
   */
  private val successSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "acknowledgedEnforcement",
        type = MobileConnection.type
      ).selections(acknowledgedEnforcementSelections).build()
  )

  /**
   * message is non-null here, unlike the failure message in the Accept mutation.
   */
  private val errorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "message",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * An outcome whose __typename matches neither condition keeps only __typename.
   */
  private val outcomeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer_AcknowledgeEnforcementSuccess",
        possibleTypes = listOf("NGPPlayer_AcknowledgeEnforcementSuccess"),
      ).selections(successSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer_AcknowledgeEnforcementError",
        possibleTypes = listOf("NGPPlayer_AcknowledgeEnforcementError"),
      ).selections(errorSelections).build()
  )

  /**
   * The argument definition is built inline, and its value is a map. The request therefore sends
   * input as an object whose enforcementId is the value of the enforcementId variable, so the
   * variables need enforcementId rather than a whole input object. The root type is non-null.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpPlayer_acknowledgeEnforcement",
        type = SummarizeSocialDB.type.notNull()
      ).arguments(
        listOf(CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("input").build()
        ).value(
          mapOf("enforcementId" to CompiledVariable("enforcementId"))
        ).build())
      ).selections(outcomeSelections).build()
  )
}
