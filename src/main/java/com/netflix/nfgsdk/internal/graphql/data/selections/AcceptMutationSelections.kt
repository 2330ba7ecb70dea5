/*
 * Describes, as Apollo compiled selections, which fields the Accept mutation reads from its
 * response, so the parser and normalized cache can walk it. The lists are built bottom-up: the
 * item fields feed the success branch, both branches feed the outcome list, and that list hangs
 * under the one root field, which takes the token variable. Object properties initialize in
 * declaration order, so each list must stay below the lists it uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameTermination
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set of the Accept mutation, as its document selects it. Its outcome types and
 * the token argument appear in no other operation, so they are declared here.
 */
object AcceptMutationSelections {
  /**
   * Built from its name only, so it carries no interfaces or key fields.
   */
  private val successType: ObjectType = ObjectType.Builder("NGPProfileAcceptSuccess").build()

  private val failureType: ObjectType = ObjectType.Builder("NGPProfileAcceptFailure").build()

  /**
   * The union is made of the two object types above; the response's __typename picks which branch
   * applies.
   */
  private val outcomeType: UnionType = UnionType("NGPProfileAcceptOutcome", successType, failureType)

  /**
   * The definition has only a name; root binds its value to the token variable.
   */
  private val tokenArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("token").build()

  /**
   * Only the id is read from the item, typed by GameTermination.type in successSelections.
   */
  private val itemSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type).build()
  )

  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "item", type = GameTermination.type).selections(itemSelections).build()
  )

  private val failureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "message", type = GraphQLString.type).build()
  )

  /**
   * __typename comes first. An NGPProfileAcceptSuccess result reads item, an
   * NGPProfileAcceptFailure result reads message, and any other type reads only __typename.
   */
  private val outcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "NGPProfileAcceptSuccess", possibleTypes = listOf("NGPProfileAcceptSuccess"))
      .selections(successSelections).build(),
    CompiledFragment.Builder(typeCondition = "NGPProfileAcceptFailure", possibleTypes = listOf("NGPProfileAcceptFailure"))
      .selections(failureSelections).build()
  )

  /**
   * The alias makes the response key "result" rather than ngpProfileAccept, so the data is read
   * from that key.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpProfileAccept", type = outcomeType)
      .alias("result")
      .arguments(listOf(CompiledArgument.Builder(tokenArgument).value(CompiledVariable("token")).build()))
      .selections(outcomeSelections).build()
  )
}
