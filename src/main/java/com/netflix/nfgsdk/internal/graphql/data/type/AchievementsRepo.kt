/*
 * Builds the PinotSectionTreatment union descriptor for the GraphQL schema from type descriptors
 * that other classes keep in their companions. Its only state is that one field, so the only work
 * done here is collecting those member descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Holds the schema union descriptor, built once when this object first initializes; type holds that same
 * instance.
 */
class AchievementsRepo {
  companion object {
    /**
     * Members are passed as varargs after the union name, in this argument order. Reading each
     * member's type first runs that class's companion initializer if it has not yet run. So a
     * member whose own initializer read this field back would see it still unset.
     * AggregatedStat.type is one of these members and is itself an ObjectType.
     */
    val type: UnionType = UnionType("PinotSectionTreatment", AchievementActionType.type, CloudSaveWriteType.type, AudioAndSubtitlesTabSectionTreatment.type, dependencies.type, AB71816_PinotEntityNavigationSectionTreatment.type, EpisodicRollingReleaseSectionTreatment.type, PinotKidsFavoritesSectionTreatment.type, presentUpgradeMembership.type, ProfilesApi.type, AB74427_PinotVerticalClipGridWithModuleSectionTreatment.type, CrexPinotOptInSectionTreatment.type, AggregatedStat.type, StatRecord.type, PinotCategoricalSectionTreatment.type, ShareModalConfig.type, PinotCreatorHomeSectionTreatment.type, RegisterForPushNotifications.type, PinotEclipseLargeSectionTreatment.type, PinotEclipseMediumGamesSectionTreatment.type, PinotEclipseMediumSectionTreatment.type, PinotEclipseSmallSectionTreatment.type, SystemMetricsLogger.type, PinotEmptySectionTreatment.type, PinotEpisodicPodcastSectionTreatment.type, PinotExtraSmallSectionTreatment.type, MessagingDefaultButtonSectionTreatment.type, PinotMultiColumnWithChevronSectionTreatment.type, PinotMultiHeadlineSectionTreatment.type, onConfigChanged.type, PinotPostPlayPreviewSectionTreatment.type, PinotReminderHoverSoonSectionTreatment.type, PinotSmallSectionTreatment.type, NewGameStart.type, InGameEvent.type, PinotStandardChannelSectionTreatment.type, FirstTimeUserExperienceStart.type, ProgressCheckpointComplete.type, TelemetryExtendedApi.type, GameComplete.type, getCheckpointType.type, ContinueEngagingSectionTreatment.type, CpuMetricsCollectorInitializer.type, StandardSectionTreatment.type, diff.type, PinotTextButtonWithChevronSectionTreatmentType.type, PinotVerticallyOrderedMultiRowSectionTreatment.type, ab67034_PinotVerticalClipGridSectionTreatmentType.type, PinotVerticalClipTallSectionTreatment.type, SystemMetrics.type, createMetrics.type, CompositeMetricsCollector.type)
  }
}
