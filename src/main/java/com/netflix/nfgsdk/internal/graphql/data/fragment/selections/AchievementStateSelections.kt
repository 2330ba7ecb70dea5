/*
 * Describes as a static Apollo selection tree how an achievement state is read: __typename is
 * selected so the runtime can tell which of two concrete types came back, and each inline fragment
 * adds fields only for its own type. The private lists are nested into fields, and because object
 * properties initialize top to bottom they must stay declared above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections for an achievement's state, unlocked or locked.
 */
public object AchievementStateSelections {
    /**
     * Read only when __typename is NGPAchievement_Unlocked; unlockedAt is required, while
     * markedReadAt may be null.
     */
    private val unlockedFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "unlockedAt",
            type = DateTime.type.notNull()
          ).
          build(),
        CompiledField.Builder(
            name = "markedReadAt",
            type = DateTime.type
          ).
          build(),
      )

    /**
     * Read only for NGPAchievement_Locked, where isHidden is required.
     */
    private val hiddenFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isHidden",
            type = GraphQLBoolean.type.notNull()
          ).
          build(),
      )

    @JvmStatic
    public val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).
          build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Unlocked",
            possibleTypes = listOf(
              "NGPAchievement_Unlocked"
            )
          ).selections(unlockedFields)
          .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Locked",
            possibleTypes = listOf(
              "NGPAchievement_Locked"
            )
          ).selections(hiddenFields)
          .build(),
      )

}
