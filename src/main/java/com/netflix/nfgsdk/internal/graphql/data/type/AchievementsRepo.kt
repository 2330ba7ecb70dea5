package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Holds the schema union descriptor, built once when this object first initializes; type() and
 * Accessor.type() both hand back that same instance.
 */
object AchievementsRepo {
    /**
     * Each argument after the name is one possible member object type. Building the list
     * initializes every referenced holder object on first access, so none of them may read this
     * descriptor while initializing, or it would still be null.
     */
    private val type: UnionType =
            UnionType("PinotSectionTreatment", AchievementActionType.CompositeMetrics.set(), CloudSaveWriteType.getMetric.set(), getExperimentationPlayerConfig.getMetric.getMetric(), dependencies.set.putMetric(), getDeepLinkContext.diff.diff(), getApplicationId.set.putMetric(), getCrashReporterConfig.putMetric.CompositeMetrics(), presentUpgradeMembership.getMetric.diff(), ProfilesApi.getMetric.CompositeMetrics(), resetPreferredLanguage.CompositeMetrics.CompositeMetrics(), getMoreLeaderboardEntries.CompositeMetrics.diff(), AggregatedStat.Accessor.type(), StatRecord.getMetric.getMetric(), getPlayerCentricLeaderboardEntries.putMetric.diff(), ShareModalConfig.diff.putMetric(), showShareModal.set.diff(), RegisterForPushNotifications.getMetric.set(), handleDeepLink.getMetric.set(), getLeaderboardEntries.getMetric.diff(), registerEventHandler.set.getMetric(), getGuestPlayerId.set.putMetric(), SystemMetricsLogger.diff.set(), getSchemaVersion.CompositeMetrics.CompositeMetrics(), getPlayerAuthorizationCode.diff.CompositeMetrics(), getExclusiveActionSession.CompositeMetrics.getMetric(), registerNotificationToken.CompositeMetrics.putMetric(), getApplicationVersion.CompositeMetrics.CompositeMetrics(), getApplicationBuildVersion.set.CompositeMetrics(), onConfigChanged.diff.set(), getProjectId.set.set(), getRank.putMetric.getMetric(), removeAllAttachments.set.CompositeMetrics(), NewGameStart.CompositeMetrics.putMetric(), InGameEvent.putMetric.CompositeMetrics(), getName.getMetric.set(), FirstTimeUserExperienceStart.getMetric.set(), ProgressCheckpointComplete.CompositeMetrics.diff(), TelemetryExtendedApi.set.CompositeMetrics(), GameComplete.getMetric.putMetric(), getCheckpointType.diff.set(), skipSpaces.putMetric.diff(), CpuMetricsCollectorInitializer.CompositeMetrics.diff(), skipLines.diff.getMetric(), diff.diff_3.getMetric(), getReader.getMetric.diff(), getTotalCores.diff.diff(), getEntryCount.CompositeMetrics.putMetric(), getLatestDiffAndReset.putMetric.putMetric(), SystemMetrics.getMetric.set(), component9.set.getMetric(), createMetrics.putMetric.set(), CompositeMetricsCollector.diff.putMetric(), set.diff.diff(), getSnapshot.diff.CompositeMetrics())

    fun type(): UnionType = type

    /**
     * Second access path returning the identical descriptor.
     */
    object Accessor {
        fun type(): UnionType = AchievementsRepo.type()
    }
}
