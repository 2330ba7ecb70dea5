/*
 * Defines the Apollo union type PinotAction, listing every object type that a value of this union
 * may be.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getCommand {
  companion object {
    /**
     * Passes 32 member types as varargs, each read from another class's companion type property
     * when this companion is initialized.
     */
    val type: UnionType = UnionType("PinotAction", ProfileEventHandler.type, PinotEntityPlaybackAction.type, PinotEntityAddToListAction.type, Command.type, PinotPageRefreshAction.type, eventType.type, onNetflixUiHidden.type, PinotNavigateToAppStoreAction.type, PinotNavigateToAppStoreSheetAction.type, PinotNavigateToNetflixAppAction.type, PinotNavigateToDisplayPageActionType.type, onPlayerAccessChanged.type, PinotNavigateToDeepLinkInsideAppAction.type, EventHandler.type, StartGameAction.type, Achievement.type, Custom.type, PinotNavigateToAchievementsAction.type, PinotEntityAddToRemindersAction.type, PinotScrollToSectionAction.type, CrashReportingApi.type, AchievementCount.type, PinotEntityShareAction.type, onPlayerTransfer.type, onNetflixUiShown.type, PinotNavigateToCollectionAction.type, PinotMessagingNavigateToHomepageAction.type, PinotMessagingNavigateToCollectionAction.type, AB71816_PinotScrollToEntityAction.type, PinotEntityThumbRatingAction.type, ab74220_PinotPostPlayWatchCreditsActionType.type, PinotNavigateToVerticalVideoFeedAction.type)
  }
}
