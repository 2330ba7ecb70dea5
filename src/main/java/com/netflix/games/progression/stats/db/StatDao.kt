package com.netflix.games.progression.stats.db

/**
 * Data access to stat_table, the stats queued for sending; [StatDao_Impl] holds the queries. Rows
 * are read oldest first.
 */
internal interface StatDao {
    fun getProfileIds(): List<String>

    fun findByProfile(profileId: String): List<Stat>

    /** The profile's [limit] oldest stats. */
    fun findFirstByProfile(profileId: String, limit: Int): List<Stat>

    /** How many stats of the stat's profile are queued. */
    fun count(stat: Stat): Int

    fun getAll(): List<Stat>

    fun insert(stat: Stat)

    fun insertAll(stats: List<Stat>)

    fun updateRetry(key: String, retryCount: Int, firstAttemptTimestamp: Long)

    /** Returns the number of rows deleted: 1, or 0 when the stat was not queued. */
    fun delete(stat: Stat): Int

    fun deleteAll(stats: List<Stat>)
}
