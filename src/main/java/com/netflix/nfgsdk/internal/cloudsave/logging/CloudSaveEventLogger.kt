/*
 * Turns cloud save reads, writes, conflict resolutions, errors and database summaries into
 * ClLogger events. Each event is stamped with the telemetry context id, when a TelemetryContext is
 * given, and with the platform's game SDK type. Reads and writes come in sent/received pairs that
 * build the same event type with a different CloudSaveRequestStatus; the received events add the
 * result's code and name and size figures taken from the content. Conflict resolutions are logged
 * as write events under a resolve write type. Each method sends exactly one event and keeps no
 * state between calls.
 */
package com.netflix.nfgsdk.internal.cloudsave.logging

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.SlotStatus
import com.netflix.games.cl.ClLogger
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as PayloadCodec
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.telemetry.TelemetryContext

/**
 * collector may be null, and then every event's context id is null.
 */
class CloudSaveEventLogger(
        private val logger: ClLogger,
        private val collector: TelemetryContext?
) : CloudSaveLogger {

    override fun logReadSent(
            slot: String,
            readType: CloudSaveReadType,
            gameProduct: String?,
            device: String?,
            content: ByteArray?
    ) {
        // Arguments go in the event constructor's order. Every null position here except the last
        // is one that logReadReceived fills, with the orphaned slot, device, result code, decoded
        // size and result name.
        logger.logEvent(
                CloudSaveReadRequest(
                        null,
                        null,
                        PayloadCodec.encode(null).length.toDouble(),
                        null,
                        slot,
                        null,
                        null,
                        CloudSaveRequestStatus.sent,
                        readType,
                        gameProduct,
                        collector?.contextId(),
                        NetflixPlatformProvider.gameSdkType,
                        null
                )
        )
    }

    override fun logReadReceived(
            slot: String,
            readType: CloudSaveReadType,
            gameProduct: String?,
            device: String?,
            result: CloudSaveStatus,
            content: String?,
            orphanedSaveSlot: String?
    ) {
        // Decoded once, so the event can carry both the content's character length and the size of
        // what PayloadCodec.decode returns.
        val json = PayloadCodec.decode(content)
        logger.logEvent(
                CloudSaveReadRequest(
                        orphanedSaveSlot,
                        device,
                        content?.length?.toDouble(),
                        result.code().toString(),
                        slot,
                        json?.size?.toDouble(),
                        result.name,
                        CloudSaveRequestStatus.received,
                        readType,
                        gameProduct,
                        collector?.contextId(),
                        NetflixPlatformProvider.gameSdkType,
                        null
                )
        )
    }

    override fun logWriteSent(
            slot: String,
            writeType: CloudSaveWriteType,
            overwrite: String?,
            device: String?,
            payload: ByteArray?
    ) {
        // Both sizes are logged: the encoded payload's length and the raw byte count. For a 3-byte
        // payload the byte-size position reads 3.
        val json = PayloadCodec.encode(payload)
        logger.logEvent(
                CloudSaveWriteRequest(
                        null,
                        device,
                        json?.length?.toDouble(),
                        null,
                        slot,
                        payload?.size?.toDouble(),
                        null,
                        CloudSaveRequestStatus.sent,
                        writeType,
                        overwrite,
                        collector?.contextId(),
                        NetflixPlatformProvider.gameSdkType,
                        null
                )
        )
    }

    override fun logWriteReceived(
            slot: String,
            writeType: CloudSaveWriteType,
            overwrite: String?,
            device: String?,
            result: CloudSaveStatus,
            content: String?,
            snapshotId: String?
    ) {
        val json = PayloadCodec.decode(content)
        logger.logEvent(
                CloudSaveWriteRequest(
                        snapshotId,
                        device,
                        content?.length?.toDouble(),
                        result.code().toString(),
                        slot,
                        json?.size?.toDouble(),
                        result.name,
                        CloudSaveRequestStatus.received,
                        writeType,
                        overwrite,
                        collector?.contextId(),
                        NetflixPlatformProvider.gameSdkType,
                        null
                )
        )
    }

    override fun logConflictResolved(
            slot: String,
            resolution: ConflictResolution,
            overwrite: String?,
            device: String?
    ) {
        // Only KEEP_REMOTE maps to resolveSlotRemote; every other resolution is logged as
        // resolveSlotLocal.
        val writeType = if (resolution == ConflictResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            CloudSaveWriteType.resolveSlotLocal
        }
        // Passes device and payload as null, so the byte-size position of the sent write event is
        // null.
        logWriteSent(slot, writeType, overwrite, null, null)
    }

    override fun logConflictResolvedWithMetrics(
            slot: String,
            resolution: ConflictResolution,
            overwrite: String?,
            device: String?,
            result: CloudSaveStatus,
            content: String?,
            snapshotId: String?
    ) {
        val writeType = if (resolution == ConflictResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            CloudSaveWriteType.resolveSlotLocal
        }
        // Passes content as null, so the content-length position is null, while the result, the
        // device and the snapshotId are kept.
        logWriteReceived(slot, writeType, overwrite, device, result, null, snapshotId)
    }

    /**
     * Builds one ErrorOccurred of type cloudSave; the stack trace text is added only when a
     * throwable is given.
     */
    override fun logError(result: CloudSaveStatus, throwable: Throwable?, msg: String?) {
        logger.logEvent(
                ErrorOccurred(
                        null,
                        ErrorType.cloudSave,
                        msg,
                        ErrorDetails(
                                result.name,
                                result.code().toString(),
                                null,
                                throwable?.let { Log.getStackTraceString(it) },
                                null
                        ),
                        collector?.contextId(),
                        NetflixPlatformProvider.gameSdkType,
                        null
                )
        )
    }

    /**
     * Sends one SummarizeCloudSaveDB event for the whole list; an empty list still sends one, with
     * an empty record array.
     */
    override fun logSlots(slots: List<Slot>) {
        val dbRecords = mutableListOf<CloudSaveDbRecord>()
        for (slot in slots) {
            val lastSnapshotId: String? = slot.lastSnapshotId
            // Character count of the content, or null for a slot without content.
            val size: Double? = slot.content?.length?.toDouble()
            // Both pending local states report local, and so does any state Int matching no
            // ordinal. For example, state 1 (LOCAL_OFFLINE_WAITING_UPLOAD) and state 7 both give
            // SlotStatus.local.
            val status: SlotStatus = when (slot.state) {
                SlotState.LOCAL_IN_FLIGHT.ordinal -> SlotStatus.local
                SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal -> SlotStatus.local
                SlotState.REMOTE.ordinal -> SlotStatus.remote
                SlotState.CONFLICT.ordinal -> SlotStatus.conflict
                else -> {
                    SlotStatus.local
                }
            }
            dbRecords.add(
                    CloudSaveDbRecord(
                            lastSnapshotId,
                            size,
                            status,
                            slot.profileGuid,
                            slot.requestUuid,
                            slot.slotId
                    )
            )
        }
        logger.logEvent(
                SummarizeCloudSaveDB(
                        dbRecords.toTypedArray(),
                        collector?.contextId(),
                        NetflixPlatformProvider.gameSdkType,
                        null
                )
        )
    }
}
