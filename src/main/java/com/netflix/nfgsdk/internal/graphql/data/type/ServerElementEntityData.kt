/*
 * Carries seven optional input fields, each defaulting to Optional.Absent so that a caller sets
 * only the fields it needs. Instances compare, hash and print by those fields. Absent and Present
 * are distinct Optional values, so an instance that leaves a field Absent does not equal one where
 * that field is present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ServerElementEntityData(
    val capabilitiesBySection: Optional<StatDbRecord> = Optional.Absent,
    val maxTotalSections: Optional<Int> = Optional.Absent,
    val viewportWidthInBoxshots: Optional<Int> = Optional.Absent,
    val canSupportForcedRefresh: Optional<Boolean> = Optional.Absent,
    val canHandlePlayingCloudGames: Optional<Boolean> = Optional.Absent,
    val canHandlePlayingLiveOnChannelEvents: Optional<Boolean> = Optional.Absent,
    val canHandleLiveOnChannelEventState: Optional<Boolean> = Optional.Absent
) {
    /**
     * Checks the fields in declaration order and returns false at the first mismatch; the identity
     * test first skips every comparison when both references are the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerElementEntityData) return false
        if (capabilitiesBySection != other.capabilitiesBySection) return false
        if (maxTotalSections != other.maxTotalSections) return false
        if (viewportWidthInBoxshots != other.viewportWidthInBoxshots) return false
        if (canSupportForcedRefresh != other.canSupportForcedRefresh) return false
        if (canHandlePlayingCloudGames != other.canHandlePlayingCloudGames) return false
        if (canHandlePlayingLiveOnChannelEvents != other.canHandlePlayingLiveOnChannelEvents) return false
        if (canHandleLiveOnChannelEventState != other.canHandleLiveOnChannelEventState) return false
        return true
    }

    /**
     * Folds each field's hash in the same order as equals, using multiplier 31, so equal instances
     * hash alike; with first two field hashes 1 and 2 the running value is 31*1+2 = 33 before the
     * third is folded in.
     */
    override fun hashCode(): Int {
        var result = capabilitiesBySection.hashCode()
        result = 31 * result + maxTotalSections.hashCode()
        result = 31 * result + viewportWidthInBoxshots.hashCode()
        result = 31 * result + canSupportForcedRefresh.hashCode()
        result = 31 * result + canHandlePlayingCloudGames.hashCode()
        result = 31 * result + canHandlePlayingLiveOnChannelEvents.hashCode()
        result = 31 * result + canHandleLiveOnChannelEventState.hashCode()
        return result
    }

    /**
     * Prints every field, including those still Absent.
     */
    override fun toString(): String { return "PinotCapabilitiesPageBaseInput(capabilitiesBySection=$capabilitiesBySection, maxTotalSections=$maxTotalSections, viewportWidthInBoxshots=$viewportWidthInBoxshots, canSupportForcedRefresh=$canSupportForcedRefresh, canHandlePlayingCloudGames=$canHandlePlayingCloudGames, canHandlePlayingLiveOnChannelEvents=$canHandlePlayingLiveOnChannelEvents, canHandleLiveOnChannelEventState=$canHandleLiveOnChannelEventState)" }
}
