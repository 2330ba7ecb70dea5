package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getCommand {

	companion object CompositeMetrics {

		/**
		 * Members of the PinotAction union, including the types from getCheckpointDesc and
		 * getCheckpointName. Building this initializes every listed companion, so each of them
		 * must be able to load first.
		 */
		val type: UnionType = UnionType("PinotAction", ProfileEventHandler.type(), PinotEntityPlaybackAction.type, PinotEntityAddToListAction.type, Command.type, PinotPageRefreshAction.type, eventType.type, onNetflixUiHidden.diff(), PinotNavigateToAppStoreAction.type, PinotNavigateToAppStoreSheetAction.type, PinotNavigateToNetflixAppAction.type, PinotNavigateToDisplayPageActionType.objectType(), onPlayerAccessChanged.set(), PinotNavigateToDeepLinkInsideAppAction.type, EventHandler.type, StartGameAction.type(), Achievement.type, Custom.type, PinotNavigateToAchievementsAction.type, PinotEntityAddToRemindersAction.type(), PinotScrollToSectionAction.type, CrashReportingApi.type, AchievementCount.type, PinotEntityShareAction.type, onPlayerTransfer.diff(), onNetflixUiShown.getMetric(), PinotNavigateToCollectionAction.type, PinotMessagingNavigateToHomepageAction.type, PinotMessagingNavigateToCollectionAction.type, AB71816_PinotScrollToEntityAction.type, PinotEntityThumbRatingAction.type, ab74220_PinotPostPlayWatchCreditsActionType.objectType(), PinotNavigateToVerticalVideoFeedAction.type)

		/**
		 * Returns the same union instance on every call.
		 */
		fun set(): UnionType = type
	}
}
