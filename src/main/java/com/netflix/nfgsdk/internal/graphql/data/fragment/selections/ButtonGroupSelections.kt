/*
 * Describes, as Apollo compiled selections, what a button group query reads: an optional display
 * string, a logging object, and a list of buttons. The private lists are declared inner first,
 * because object properties initialize top to bottom and each outer field takes its child list at
 * that point. Callers read only the public selections getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotButton
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityLoggingData
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object ButtonGroupSelections {
  /**
   * Only the impression token is read from the logging data, and it may be null.
   */
  private val loggingDataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "impressionToken",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Each button brings its non-null __typename so the parser can tell its concrete type. The
   * ButtonSelections fields apply only when that name is one of the listed possible types, so a
   * button kind missing from the list gets just its typename.
   */
  private val buttonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
      typeCondition = "PinotButton",
      possibleTypes = listOf("PinotPlaybackButton", "PinotAddToListButton", "PinotPrePostPlayDefaultButton", "PinotPrePostPlayCountdownButton", "PinotPrePostPlayCountdownWithProgressBarButton", "PinotTextWithChevronButton", "PinotHawkinsButton", "PinotCountdownHawkinsButton", "ab67034_PinotArtworkButton", "PinotMessagingHawkinsButton", "AB74220_PinotHawkinsIconButton")
  ).selections(ButtonSelections.fields).build()
  )

  /**
   * None of these three fields is non-null, so any may come back null; buttons is a nullable list
   * of nullable entries.
   */
  private val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "displayString",
          type = GraphQLString.type
      ).build(), CompiledField.Builder(
      name = "loggingData",
      type = PinotEntityLoggingData.type
  ).selections(loggingDataSelections).build(), CompiledField.Builder(
      name = "buttons",
      type = PinotButton.type.list()
  ).selections(buttonSelections).build()
  )

  /**
   * Returns the same list object on every call rather than building a new one.
   */
  public val selections: List<CompiledSelection>
    get() = fields
}
