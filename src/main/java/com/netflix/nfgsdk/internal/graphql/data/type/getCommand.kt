package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getCommand {

	companion object CompositeMetrics {

		/**
		 * Members of the PinotAction union, including the types from getCheckpointDesc and
		 * getCheckpointName. Building this initializes every listed companion, so each of them
		 * must be able to load first.
		 */
		private val typeDef: UnionType = UnionType("PinotAction", ProfileEventHandler.getMetric.putMetric(), component5.putMetric.getMetric(), getApplicationIsInForeground.putMetric.CompositeMetrics(), Command.putMetric.diff(), getPrevious.CompositeMetrics.set(), eventType.set.set(), onNetflixUiHidden.set.diff(), showNetflixAccessButton.diff.getMetric(), showParentalGateModal.CompositeMetrics.putMetric(), fromValue.diff.getMetric(), unregisterEventHandler.getMetric.set(), onPlayerAccessChanged.diff.set(), showNetflixAccessUIIfNecessary.putMetric.putMetric(), EventHandler.putMetric.set(), getLeaderboardInfo.diff.CompositeMetrics(), Achievement.putMetric.CompositeMetrics(), Custom.putMetric.diff(), hideNetflixAccessButton.putMetric.putMetric(), getDeviceModel.diff.set(), isLocked.putMetric.diff(), CrashReportingApi.diff.set(), AchievementCount.set.putMetric(), getShouldScrubData.diff.putMetric(), onPlayerTransfer.diff.diff(), onNetflixUiShown.diff.getMetric(), getPlayerTransferInfo.putMetric.CompositeMetrics(), getCheckpointDesc.getMetric.getMetric(), getCheckpointName.diff.putMetric(), hashCode.set.CompositeMetrics(), simpleArrayMapEquals.diff.CompositeMetrics(), sparseIntArrayEquals.CompositeMetrics.CompositeMetrics(), getValue.diff.diff())

		/**
		 * Returns the same union instance on every call.
		 */
		fun set(): UnionType = typeDef
	}
}
