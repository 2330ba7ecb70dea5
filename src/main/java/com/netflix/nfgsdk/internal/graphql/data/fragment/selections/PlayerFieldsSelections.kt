/*
 * Builds the compiled selection tree for a fragment on NGPPlayer: the non-null id, the public
 * handle string and a profile icon at a fixed size, whose result takes one of two shapes told
 * apart by __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AuthCheckSucceeded
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selections of the playerFields fragment on NGPPlayer.
 */
object PlayerFieldsSelections {
  /**
   * fullHandle is a nullable string and the only field read from the handle.
   */
  private val handleFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "fullHandle", type = GraphQLString.type).build()
  )

  /**
   * Nests handleFields under handle, giving the path publicIdentity.handle.fullHandle.
   */
  private val publicIdentityFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "handle", type = UPIHandle.type).selections(handleFields).build()
  )

  /**
   * For an NGPPlayer_ProfileIcon result only url is selected, and for an
   * NGPPlayer_ProfileIconUnavailableError only message. Both are non-null within their branch, and
   * __typename decides which branch the response parser fills.
   */
  private val profileIconFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "NGPPlayer_ProfileIcon", possibleTypes = listOf("NGPPlayer_ProfileIcon"))
          .selections(listOf(CompiledField.Builder(name = "url", type = GraphQLString.type.notNull()).build()))
          .build(),
      CompiledFragment.Builder(typeCondition = "NGPPlayer_ProfileIconUnavailableError",
          possibleTypes = listOf("NGPPlayer_ProfileIconUnavailableError"))
          .selections(listOf(CompiledField.Builder(name = "message", type = GraphQLString.type.notNull()).build()))
          .build()
  )

  /**
   * profileIcon is non-null and takes its argument definition from NGPPlayer.argumentDef with the
   * literal value size SQUARE_320, so every request using this fragment asks for that one size.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
      CompiledField.Builder(name = "publicIdentity", type = PublicIdentity.type).selections(publicIdentityFields).build(),
      CompiledField.Builder(name = "profileIcon", type = AuthCheckSucceeded.type.notNull())
          .arguments(listOf(CompiledArgument.Builder(NGPPlayer.argumentDef).value(mapOf("size" to "SQUARE_320")).build()))
          .selections(profileIconFields)
          .build()
  )
}
