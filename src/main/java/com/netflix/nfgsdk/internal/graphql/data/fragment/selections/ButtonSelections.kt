/*
 * Selects a button's __typename and, only when it equals PinotHawkinsButton, merges in the
 * selection set from ActionSelections.selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections that spread the Hawkins button fragment.
 */
public object ButtonSelections {
    /**
     * The type condition and its single possible type match, so any other __typename yields just
     * the __typename field and nothing more.
     */
    @JvmStatic
    public val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).
          build(),
        CompiledFragment.Builder(
            typeCondition = "PinotHawkinsButton",
            possibleTypes = listOf(
              "PinotHawkinsButton"
            )
          ).selections(ActionSelections.selections)
          .build(),
      )

}
