package com.netflix.games.social.ui.e

import com.netflix.games.social.ui.models.SocialItem

/**
 * Reads valueComparator only when comparing, after both vals are set.
 */
private val typeComparator = Comparator<SocialItem>(::compareByType)
private val valueComparator = Comparator<SocialItem>(::compareByValue)

fun typeOrder(): Comparator<SocialItem> = typeComparator
fun valueOrder(): Comparator<SocialItem> = valueComparator

// Orders by type first, then falls back to the value order
private fun compareByType(first: SocialItem, second: SocialItem): Int {
    if (first.type.ordinal != second.type.ordinal) {
        // Ordinals are small and non-negative, so the subtraction cannot overflow.
        return first.type.ordinal - second.type.ordinal
    }
    return valueComparator.compare(first, second)
}

// Items without a primary value sort last; equal primary values fall back to the secondary value
private fun compareByValue(first: SocialItem, second: SocialItem): Int {
    val firstValue = first.primaryValue
    val secondValue = second.primaryValue
    // Two null primary values land here too and compare by secondaryValue.
    if (firstValue == secondValue) {
        return first.secondaryValue.compareTo(second.secondaryValue)
    }
    if (firstValue == null) {
        return 1
    }
    if (secondValue == null) {
        return -1
    }
    return firstValue.compareTo(secondValue)
}
