/*
 * Holds the two strings of an achievement unlock input and gives instances value equality over
 * them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class NGPAchievement_UnlockInput(
    val achievementName: String,
    val idempotentKey: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NGPAchievement_UnlockInput) return false
        if (achievementName != other.achievementName) return false
        if (idempotentKey != other.idempotentKey) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds with multiplier 31, so hashes 1 and 2 give 31*1+2 = 33 and swapped values give 63.
        var result = achievementName.hashCode()
        result = 31 * result + idempotentKey.hashCode()
        return result
    }

    override fun toString(): String { return "NGPAchievement_UnlockInput(achievementName=$achievementName, idempotentKey=$idempotentKey)" }
}
