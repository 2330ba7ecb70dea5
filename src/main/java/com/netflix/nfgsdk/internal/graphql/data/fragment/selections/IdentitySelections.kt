/*
 * Declares the compiled selections for an identity: a required id plus an optional public identity
 * whose optional handle yields its full handle string. Each nested list is declared above the list
 * that references it, because object properties initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

public object IdentitySelections {
  private val fullHandleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fullHandle",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The non-null __typename tells the parser the concrete public identity type. The handle and
   * fullHandle fields stay nullable, so either may be absent.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(), CompiledField.Builder(
      name = "handle",
      type = UPIHandle.type
  ).selections(fullHandleSelections).build()
  )

  private val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(), CompiledField.Builder(
      name = "publicIdentity",
      type = PublicIdentity.type
  ).selections(handleSelections).build()
  )

  public val selections: List<CompiledSelection>
    get() = fields
}
