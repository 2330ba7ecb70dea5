/*
 * Declares the cloud-save event logger: separate sent and received events for reads, writes and
 * conflict resolutions, plus an error event and a dump of slot rows. The abstract methods form the
 * contract. Every default method below forwards to one of them, in some cases filling positions
 * with null or their defaults, so an implementation writes only the abstract set. Nullable
 * parameters and defaults let a caller report a request before its answer arrives, or without a
 * device, payload or snapshot id.
 */
package com.netflix.nfgsdk.internal.cloudsave.logging

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * The cloud-save events: a request sent, its answer received, an error, and a summary of the slot
 * database. Every event starts with the id of the request it belongs to.
 */
interface CloudSaveLogger {
    /**
     * Only slot and readType are required; gameProduct, device and content default to null.
     */
    fun logReadSent(
        slot: String,
        readType: CloudSaveReadType,
        gameProduct: String? = null,
        device: String? = null,
        content: ByteArray? = null
    )

    /**
     * result carries the status of the answer; content and orphanedSaveSlot may be left out.
     */
    fun logReadReceived(
        slot: String,
        readType: CloudSaveReadType,
        gameProduct: String?,
        device: String?,
        result: CloudSaveStatus,
        content: String? = null,
        orphanedSaveSlot: String? = null
    )

    fun logWriteSent(
        slot: String,
        writeType: CloudSaveWriteType,
        overwrite: String?,
        device: String?,
        payload: ByteArray? = null
    )

    fun logWriteReceived(
        slot: String,
        writeType: CloudSaveWriteType,
        overwrite: String?,
        device: String?,
        result: CloudSaveStatus,
        content: String? = null,
        snapshotId: String? = null
    )

    /**
     * device defaults to null. This overload carries no status; the WithMetrics one adds the
     * result and an optional content and snapshot id.
     */
    fun logConflictResolved(slot: String, resolution: ConflictResolution, overwrite: String?, device: String? = null)

    fun logConflictResolvedWithMetrics(
        slot: String,
        resolution: ConflictResolution,
        overwrite: String?,
        device: String?,
        result: CloudSaveStatus,
        content: String? = null,
        snapshotId: String? = null
    )

    /**
     * Both throwable and msg may be null, so an error can be logged from a status alone.
     */
    fun logError(result: CloudSaveStatus, throwable: Throwable?, msg: String?)

    fun logSlots(slots: List<Slot>)

    // The same events under the names, and with the argument names, that the client, the operation
    // manager and the operations use.

    fun logReadStarted(playerId: String, readType: CloudSaveReadType, item: String? = null) =
        logReadSent(playerId, readType, item)

    /**
     * item and size fill gameProduct and device, while content and orphanedSaveSlot keep their
     * null defaults.
     */
    fun logReadFailed(playerId: String, readType: CloudSaveReadType, item: String?, size: String?, status: CloudSaveStatus) =
        logReadReceived(playerId, readType, item, size, status)

    /**
     * size fills device and blob fills payload, which stays null when left out.
     */
    fun logWriteStarted(playerId: String, writeType: CloudSaveWriteType, item: String?, size: String?, blob: ByteArray? = null) =
        logWriteSent(playerId, writeType, item, size, blob)

    /**
     * Passes null for device, so a failed write is logged without one.
     */
    fun logWriteFailed(playerId: String, writeType: CloudSaveWriteType, item: String?, status: CloudSaveStatus) =
        logWriteReceived(playerId, writeType, item, null, status)

    /**
     * Forwards with device left at its null default.
     */
    fun logResolveStarted(playerId: String, resolution: ConflictResolution, item: String?) =
        logConflictResolved(playerId, resolution, item)

    fun logResolveFailed(playerId: String, resolution: ConflictResolution, item: String?, size: String?, status: CloudSaveStatus) =
        logConflictResolvedWithMetrics(playerId, resolution, item, size, status)

    fun recordRead(
        userGuid: String,
        type: CloudSaveReadType,
        slotId: String?,
        mutation: String?,
        reason: CloudSaveStatus,
        perf: String?,
        error: String?
    ) = logReadReceived(userGuid, type, slotId, mutation, reason, perf, error)

    fun recordWrite(
        userGuid: String,
        type: CloudSaveWriteType,
        slotId: String?,
        mutation: String?,
        reason: CloudSaveStatus,
        perf: String?,
        error: String?
    ) = logWriteReceived(userGuid, type, slotId, mutation, reason, perf, error)

    fun recordConflict(
        userGuid: String,
        mutation: ConflictResolution,
        slotId: String?,
        perf: String?,
        reason: CloudSaveStatus,
        error: String?,
        blobMetdata: String?
    ) = logConflictResolvedWithMetrics(userGuid, mutation, slotId, perf, reason, error, blobMetdata)

    /**
     * Takes the same positions as logReadReceived, so each argument lands in the parameter at its
     * place.
     */
    fun logRead(
        slot: String,
        readType: CloudSaveReadType,
        gameProduct: String?,
        device: String?,
        result: CloudSaveStatus,
        content: String? = null,
        requestId: String? = null
    ) = logReadReceived(slot, readType, gameProduct, device, result, content, requestId)

    fun reportSave(
        slot: String,
        writeType: CloudSaveWriteType,
        overwrite: String?,
        device: String?,
        result: CloudSaveStatus,
        content: String?,
        snapshotId: String?
    ) = logWriteReceived(slot, writeType, overwrite, device, result, content, snapshotId)

    fun report(
        slot: String,
        writeType: CloudSaveWriteType,
        overwrite: String?,
        device: String?,
        result: CloudSaveStatus,
        content: String? = null,
        tag: String? = null
    ) = logWriteReceived(slot, writeType, overwrite, device, result, content, tag)

    fun reportResult(
        slot: String,
        resolution: ConflictResolution,
        overwrite: String?,
        device: String?,
        result: CloudSaveStatus,
        content: String?,
        snapshotId: String?
    ) = logConflictResolvedWithMetrics(slot, resolution, overwrite, device, result, content, snapshotId)

    /**
     * reportError, report and logException are three names for logError. report is also overloaded
     * for write results, and Kotlin picks between them by argument types: a leading
     * CloudSaveStatus selects this one, and a leading slot String selects the write one.
     */
    fun reportError(result: CloudSaveStatus, throwable: Throwable?, msg: String?) = logError(result, throwable, msg)

    fun report(result: CloudSaveStatus, throwable: Throwable?, msg: String?) = logError(result, throwable, msg)

    fun logException(result: CloudSaveStatus, throwable: Throwable?, msg: String?) = logError(result, throwable, msg)
}
