/*
 * Holds one stat row with its profile, value, timestamp and retry bookkeeping, compared and hashed
 * over all seven constructor fields; retryCount is the only one that can change after
 * construction.
 */
package com.netflix.games.progression.stats.db

class Stat(
    val key: String,
    val profileId: String,
    val name: String,
    val value: Long,
    val timestamp: Long,
    var retryCount: Int = 0,
    val firstAttemptTimestamp: Long = 0L
) {
    /** The names StatsManager and the stats logger read key, profileId and retryCount under. */
    val uuid: String get() = key
    val id: String get() = key
    val profileGuid: String get() = profileId
    val attemptCount: Int get() = retryCount

    /**
     * Renders every field in constructor order between pipe separators, for example | k1 | p1 |
     * score | 5 | 100 | 0 | 0 |.
     */
    override fun toString(): String {
        return "| $key | $profileId | $name | $value | $timestamp | $retryCount | $firstAttemptTimestamp |"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stat) return false

        if (key != other.key) return false
        if (profileId != other.profileId) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (timestamp != other.timestamp) return false
        if (retryCount != other.retryCount) return false
        return firstAttemptTimestamp == other.firstAttemptTimestamp
    }

    /**
     * retryCount is mutable yet part of the hash, so bumping it changes hashCode and equals, and a
     * Stat already stored in a hash-based set or map key is no longer found.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + profileId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + retryCount.hashCode()
        result = 31 * result + firstAttemptTimestamp.hashCode()
        return result
    }
}
