/*
 * Queries a possibly null map of per-action sync statuses. A null map counts as having no idle and
 * no busy entries, and an action missing from the map reads as Unknown.
 */
package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction
import kotlinx.collections.immutable.ImmutableMap

/**
 * An empty map also returns true, since none over no entries is true.
 */
fun noneIdle(statuses: ImmutableMap<SocialAction, SyncStatus<Unit>>?): Boolean =
    statuses?.none {
        it.value == SyncStatus.Idle
    } ?: true

fun noneBusy(statuses: ImmutableMap<SocialAction, SyncStatus<Unit>>?) =
    statuses?.none {
        it.value is SyncStatus.Busy
    } ?: true

fun statusOf(
    statuses: ImmutableMap<SocialAction, SyncStatus<Unit>>?,
    action: SocialAction
): SyncStatus<Unit> = statuses?.get(action) ?: SyncStatus.Unknown
