/*
 * Builds the fixed Apollo selection tree for an object that carries an action: its __typename, an
 * optional displayString and a required onPress object. The onPress branch requests __typename and
 * then applies the shared action selections only when that typename is one of the listed
 * PinotAction types, so the concrete action type can be matched before its fields are read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.ActionSelections as AnyActionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.getCommand
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Holds no mutable state; both lists are built once, when the object is first accessed, and every
 * caller then shares them.
 */
public object ActionSelections {
  /**
   * Nested selections for onPress. This must stay declared above selections, because object
   * properties initialize top to bottom and selections reads this list while it is being built.
   */
  private val actionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PinotAction",
      possibleTypes = listOf("PinotPrePostPlayExitPlayerAction", "PinotEntityPlaybackAction",
          "PinotEntityAddToListAction", "PinotApplyDeltaAction", "PinotPageRefreshAction",
          "PinotPageUpdateAction", "PinotNavigateToMyListTabAction", "PinotNavigateToAppStoreAction",
          "PinotNavigateToAppStoreSheetAction", "PinotNavigateToNetflixAppAction",
          "PinotNavigateToDisplayPageAction", "PinotNavigateToEpisodesPageAction",
          "PinotNavigateToDeepLinkInsideAppAction", "PinotNavigateToFriendsAction",
          "PinotStartGameAction", "PinotResumeGameAction", "PinotGetMobileAppAction",
          "PinotNavigateToAchievementsAction", "PinotEntityAddToRemindersAction",
          "PinotScrollToSectionAction", "PinotExitPlayerAction", "PinotSendToMobileDeviceAction",
          "PinotEntityShareAction", "PinotNavigateToGameUpdateAction",
          "PinotNavigateToGamesPageAction", "PinotNavigateToCollectionAction",
          "PinotMessagingNavigateToHomepageAction",
          "PinotMessagingNavigateToCollectionAction", "AB71816_PinotScrollToEntityAction",
          "AB74220_PinotEntityThumbRatingAction", "AB74220_PinotPostPlayWatchCreditsAction",
          "PinotNavigateToVerticalVideoFeedAction")
    ).selections(AnyActionSelections.actionSelections).build()
  )

  /**
   * The only public entry. Of its three fields, only displayString is nullable; __typename and
   * onPress are wrapped in notNull().
   */
  public val selections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "displayString",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "onPress",
        type = getCommand.type.notNull()
      ).selections(actionSelections).build()
    )
  }
}
