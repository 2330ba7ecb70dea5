package com.netflix.games.social.ui.e

import com.netflix.games.social.ui.models.GameItem
import com.netflix.games.social.ui.models.ItemStatus
import java.util.Comparator

/**
 * When a current group is set and both items are Available:
 * 1. put Available items in current group first
 * 2. [ItemComparators.grouped]
 * Otherwise [ItemComparators.fallback].
 */
class CurrentGroupComparator(private val currentGroup: Int?) : Comparator<GameItem> {
    /**
     * Available items in currentGroup sort before other Available items, and ties use the grouped
     * order. If no group is set or either item is not Available, the fallback order applies.
     */
    override fun compare(set1: GameItem, set2: GameItem): Int =
        if (currentGroup != null && set1.status == ItemStatus.Available && set2.status == ItemStatus.Available) {
            when {
                set1.groupId == currentGroup && set2.groupId == currentGroup ->
                    ItemComparators.grouped().compare(set1, set2)
                set1.groupId == currentGroup -> -1
                set2.groupId == currentGroup -> 1
                else -> ItemComparators.grouped().compare(set1, set2)
            }
        } else ItemComparators.fallback().compare(set1, set2)
}
