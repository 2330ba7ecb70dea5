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
    val type: UnionType =
            UnionType("PinotSectionTreatment", AchievementActionType.type, CloudSaveWriteType.type, AudioAndSubtitlesTabSectionTreatment.type, dependencies.type, AB71816_PinotEntityNavigationSectionTreatment.type, EpisodicRollingReleaseSectionTreatment.type, PinotKidsFavoritesSectionTreatment.type, presentUpgradeMembership.diff(), ProfilesApi.type(), AB74427_PinotVerticalClipGridWithModuleSectionTreatment.type, CrexPinotOptInSectionTreatment.type, AggregatedStat.type, StatRecord.type(), PinotCategoricalSectionTreatment.type, ShareModalConfig.type(), PinotCreatorHomeSectionTreatment.type(), RegisterForPushNotifications.type, PinotEclipseLargeSectionTreatment.type, PinotEclipseMediumGamesSectionTreatment.type, PinotEclipseMediumSectionTreatment.type, PinotEclipseSmallSectionTreatment.type, SystemMetricsLogger.set(), PinotEmptySectionTreatment.type, PinotEpisodicPodcastSectionTreatment.type, PinotExtraSmallSectionTreatment.type, MessagingDefaultButtonSectionTreatment.type(), PinotMultiColumnWithChevronSectionTreatment.type, PinotMultiHeadlineSectionTreatment.type, onConfigChanged.set(), PinotPostPlayPreviewSectionTreatment.type, PinotReminderHoverSoonSectionTreatment.type, PinotSmallSectionTreatment.type, NewGameStart.putMetric(), InGameEvent.type, PinotStandardChannelSectionTreatment.type(), FirstTimeUserExperienceStart.type, ProgressCheckpointComplete.type(), TelemetryExtendedApi.CompositeMetrics(), GameComplete.type, getCheckpointType.type, ContinueEngagingSectionTreatment.type, CpuMetricsCollectorInitializer.type, StandardSectionTreatment.type(), diff.type, PinotTextButtonWithChevronSectionTreatmentType.Accessor.getType(), PinotVerticallyOrderedMultiRowSectionTreatment.type, ab67034_PinotVerticalClipGridSectionTreatmentType.objectType(), PinotVerticalClipTallSectionTreatment.type, SystemMetrics.set(), createMetrics.type, CompositeMetricsCollector.type)

    fun type(): UnionType = type

    /**
     * Second access path returning the identical descriptor.
     */
    object Accessor {
        fun type(): UnionType = AchievementsRepo.type()
    }
}
