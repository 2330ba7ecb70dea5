/*
 * Compiled selection set for a profile-holding object: a required ownerGuid, an optional
 * isNonMember and membershipStatus, and a required list of required PresenceInfo entries. Each
 * entry selects __typename plus the Profile fragment, whose fields come from the other
 * ProfileSelections object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

@Suppress("RemoveRedundantQualifierName")
object ProfileSelections {
  /**
   * Full package name needed: the unqualified ProfileSelections here means this object, which
   * exposes selections as a list property, not a function.
   */
  private val __profiles = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder("Profile", listOf("Profile"))
          .selections(
              com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ProfileSelections.selections()
          )
          .build()
  )

  /**
   * Uses __profiles, so it must stay below it in declaration order; profiles admits an empty list
   * but no null list or null entry.
   */
  private val __profiles1 = listOf(
      CompiledField.Builder(
          name = "ownerGuid",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isNonMember",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "profiles",
          type = PresenceInfo.type.notNull().list().notNull()
      )
          .selections(__profiles)
          .build(),
      CompiledField.Builder(
          name = "membershipStatus",
          type = MembershipStatus.type
      ).build()
  )

  val selections: List<CompiledSelection> =
      __profiles1
}
