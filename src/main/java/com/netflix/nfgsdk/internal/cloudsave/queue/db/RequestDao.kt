package com.netflix.nfgsdk.internal.cloudsave.queue.db

/**
 * Room DAO for the pending requests, one row per request, read back in the order they were queued
 * (sequential_id). gameCode is the profile GUID, groupKey the slot id and operationId the request
 * id.
 */
interface RequestDao {
    suspend fun insert(entry: RequestEntry)

    suspend fun delete(gameCode: String, groupKey: String, operationId: String)

    /**
     * The oldest request queued for this profile and slot, or null when there is none.
     */
    suspend fun find(gameCode: String, groupKey: String): RequestEntry?

    suspend fun count(): Int

    suspend fun getAll(): List<RequestEntry>
}
