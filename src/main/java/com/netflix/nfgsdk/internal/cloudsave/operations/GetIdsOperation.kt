/*
 * Lists the cloud-save slot ids for one profile and tag by merging a server id request with slot
 * ids kept in the local database. fetch refreshes slots through OperationHelper, asks the server,
 * deletes REMOTE slots the server no longer lists, and unions the server ids with local ids. When
 * remote sync is off, the request reports an error, or anything throws, it falls back to local ids
 * instead. Local ids leave out slots waiting for upload whose stored slot passes isValid. Most
 * outcomes pass through toResult, which logs a read metric before building the result.
 */
package com.netflix.nfgsdk.internal.cloudsave.operations

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.config.SyncConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetricsReporter
import com.netflix.nfgsdk.internal.cloudsave.requests.GetIdsRequest

class GetIdsOperation(
    private val profileId: String,
    private val userAgent: UserAgent,
    private val database: SlotDao,
    private val reporter: CloudSaveMetricsReporter,
    private val tag: String,
    private val syncConfig: SyncConfig,
) {

    @Throws(DatabaseException::class)
    suspend fun fetch(): NetflixResult<List<String>> {
        Log.d("nf_cloudsave_OperationGetIds", "$profileId, $tag")
        OperationHelper.updateSlots(profileId, database)
        try {
            // With remote sync off no request is sent, and the caller gets only local pending ids,
            // reported as OK.
            if (!syncConfig.isRemoteEnabled()) return fetchRemoteIds()
            val response = GetIdsRequest(userAgent, tag).fetch()
            val error = response.getResult().error
            if (error != null) {
                reporter.reportError(CloudSaveStatus.fromCode(error.code), null, tag)
                // Only code -3 reaches the caller as an error with no ids; any other request error
                // is reported to metrics but answered with local pending ids and OK.
                if (error.code == -3) {
                    return toResult(emptyList(), CloudSaveStatus.fromCode(error.code), response.getRequestId())
                }
                val localIds = getPendingLocalIds()
                return toResult(localIds, CloudSaveStatus.OK, response.getRequestId())
            }
            pruneStaleRemoteEntries(response.getResult())
            // Example: stored ids [s1, s2, s3] with valid waiting upload [s2] give [s1, s3];
            // server data [s1, s4] then combines to [s1, s4, s3]. Null server data yields just the
            // local ids.
            val localIds = database.getSlotIds(profileId) - getWaitingUploadIds().toSet()
            val combined = response.getResult().data?.plus(localIds)?.distinct() ?: localIds
            val result = toResult(combined, CloudSaveStatus.OK, response.getRequestId())
            // Slots are refreshed again after pruning, and the result is built before this call.
            OperationHelper.updateSlots(profileId, database)
            return result
        } catch (e: Exception) {
            val status = OperationHelper.toStatus(e)
            reporter.reportError(status, e, tag)
            return fetchRemoteIds()
        }
    }

    private suspend fun fetchRemoteIds(): NetflixResult<List<String>> {
        try {
            val localIds = getPendingLocalIds()
            val result = toResult(localIds, CloudSaveStatus.OK, null)
            OperationHelper.updateSlots(profileId, database)
            return result
        } catch (e: Exception) {
            reporter.reportError(CloudSaveStatus.DISK_ACCESS, e, tag)
            return NetflixResult.withError(CloudSaveStatus.DISK_ACCESS.toErrorCode())
        }
    }

    private fun toResult(ids: List<String>, code: CloudSaveStatus, requestId: String?): NetflixResult<List<String>> {
        reporter.logRead(tag, CloudSaveReadType.getIds, null, null, code, requestId = requestId)
        Log.d("nf_cloudsave_OperationGetIds", "response: $tag errorCode: ${code.name}, data: $ids")
        // Only OK carries ids; any other status becomes an error result holding that status's
        // error code.
        return when (code) {
            CloudSaveStatus.OK -> NetflixResult.withData(ids)
            else -> NetflixResult.withError(code.toErrorCode())
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun loadDistinctLocalIds(): List<String> = database.getLocalSlotIds(profileId).distinct()

    @Throws(DatabaseException::class)
    private suspend fun pruneStaleRemoteEntries(response: NetflixResult<List<String>>) {
        if (response.error != null) return
        val dbSlots = database.getSlotIdsByState(profileId, SlotState.REMOTE.ordinal).toMutableList()
        // remove drops one matching entry per server id, so what is left are REMOTE slots the
        // server no longer reports. Example: stored REMOTE [a, b, c] and server [a, c] leave [b],
        // which is deleted.
        response.data?.forEach { id -> dbSlots.remove(id) }
        Log.d("nf_cloudsave_OperationGetIds", "pruneStaleRemoteEntries $tag pruned remote dbSlots: $dbSlots")
        dbSlots.forEach { id ->
            database.deleteSlot(profileId, id, SlotState.REMOTE.ordinal)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun getPendingLocalIds(): List<String> {
        val localIds = loadDistinctLocalIds()
        // An empty local list skips the waiting-upload queries.
        if (localIds.isEmpty()) return localIds
        return localIds - getWaitingUploadIds().toSet()
    }

    @Throws(DatabaseException::class)
    private suspend fun getWaitingUploadIds(): List<String> {
        val waitingIds = database.getSlotIdsByState(profileId, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        return buildList {
            waitingIds.forEach { id ->
                val slot = database.getSlot(profileId, id, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
                // A waiting id whose slot is missing or invalid is not collected, so it stays in
                // the caller's id list.
                if (slot != null && slot.isValid()) add(id)
            }
        }
    }

    companion object
}
