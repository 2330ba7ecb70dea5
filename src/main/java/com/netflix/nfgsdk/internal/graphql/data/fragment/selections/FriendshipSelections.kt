/*
 * Declares the compiled selections that read a friendship status through a required engagement
 * state object. Both levels are non-null, so the response must hold the friendship and its status.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus

public object FriendshipSelections {
  /**
   * Declared before fields, which hands it to the friendship field while the object initializes.
   */
  private val statusSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "status",
          type = FriendshipStatus.type.notNull()
      ).build()
  )

  private val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "friendship",
          type = EngagementState.type.notNull()
      ).selections(statusSelections).build()
  )

  public val selections: List<CompiledSelection>
    get() = fields
}
