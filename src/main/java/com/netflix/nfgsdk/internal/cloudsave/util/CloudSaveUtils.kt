/*
 * Stateless cloud-save helpers that map throwables to CloudSaveStatus values, compute checksums
 * and Base64 text, build Slot and MutateSlotResponse records, and read slot rows through
 * DatabaseManager. The database helpers are suspend functions that look rows up by file hash,
 * bucket and SlotState ordinal, and a CONFLICT row always wins over pending local rows. The
 * companion holds no fields, so calls share no state. Whenever a timestamp is missing or cannot be
 * read, TimeSource.sdkTimeString() supplies one. The last block repeats the helpers under more
 * names, and each of those forwards its arguments unchanged.
 */
package com.netflix.nfgsdk.internal.cloudsave.util

import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.TimeSource
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.util.DateFormats
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse as SlotResult
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Every member sits in the companion object, so callers use CloudSaveUtils.name directly and never
 * create an instance.
 */
internal class CloudSaveUtils {
    companion object {
        /**
         * Runs [block] on the main thread without letting cancellation interrupt it.
         */
        suspend fun runOnMainUncancellable(block: suspend () -> Unit) {
            // NonCancellable is the outer context so that a cancelled caller still switches to the
            // main dispatcher and runs block to completion; with the order swapped, entering
            // Dispatchers.Main could throw CancellationException before block starts.
            withContext(NonCancellable) {
                withContext(Dispatchers.Main) {
                    block()
                }
            }
        }

        /**
         * Maps a throwable from slot operations to a [CloudSaveStatus].
         */
        fun statusOf(t: Throwable): CloudSaveStatus = when (t) {
            is SQLiteFullException,
            is SQLiteException,
            is DatabaseException -> CloudSaveStatus.DISK_ACCESS
            is ApolloNetworkException,
            is ApolloException -> CloudSaveStatus.NETWORK
            else -> CloudSaveStatus.INTERNAL
        }

        /**
         * DISK_ACCESS and every other status give false, so only network and internal failures
         * take the branch that callers guard with this.
         */
        fun isNetworkOrInternal(status: CloudSaveStatus): Boolean =
            status == CloudSaveStatus.NETWORK || status == CloudSaveStatus.INTERNAL

        /**
         * Computes CRC32 checksum of UTF-8 encoded string.
         */
        fun crc32(input: String): String =
            CRC32().apply { update(input.toByteArray(Charsets.UTF_8)) }.value.toString()

        /**
         * Encodes bytes to Base64 standard encoding, or "" for null.
         */
        fun encodeBase64(bytes: ByteArray?): String =
            if (bytes == null) "" else Base64.getEncoder().encodeToString(bytes)

        /**
         * Decodes bytes from Base64 encoded string.
         */
        fun decodeBase64(encoded: String?): ByteArray? =
            encoded?.let { Base64.getDecoder().decode(it) }

        /**
         * Creates a UUID identifier.
         */
        fun newUuid(): String = UUID.randomUUID().toString()

        /**
         * Builds a remote slot entry from the given slot result.
         */
        fun slotFromLocal(blobName: String, local: SlotResult): Slot =
            Slot(
                blobName,
                local.checksum,
                local.data,
                SlotState.REMOTE.ordinal,
                local.version,
                null,
                local.lastModified ?: TimeSource.sdkTimeString()
            )

        /**
         * Copies an existing slot as a conflict entry under the given name.
         */
        fun withMetadata(blobName: String, existing: Slot): Slot =
            Slot(
                blobName,
                existing.slotId,
                existing.data,
                SlotState.CONFLICT.ordinal,
                existing.version,
                null,
                existing.lastModified ?: TimeSource.sdkTimeString()
            )

        @Throws(DatabaseException::class)
        suspend fun logSlots(cloudSavesKey: String?, db: SlotDao) {
            // The removal is skipped when cloudSavesKey is null.
            cloudSavesKey?.let { db.removeSlot(cloudSavesKey) }
            // purge runs even when cloudSavesKey is null, while removeSlot runs only for a non-null
            // cloudSavesKey.
            db.purge(cloudSavesKey)
        }

        /**
         * Precondition: pair.local and pair.remote must both be non-null, or the !! throws
         * NullPointerException; loadPair can return a pair with either side null, so check before
         * calling.
         */
        fun toConflict(pair: SlotPair): Conflict =
            Conflict(
                Base64BlobContainer(pair.local!!.lastModified, pair.local.data),
                Base64BlobContainer(pair.remote?.lastModified, pair.remote!!.data)
            )

        @Throws(DatabaseException::class)
        suspend fun loadPair(fileHash: String, bucket: String, db: SlotDao): SlotPair {
            // A CONFLICT row for this file hash and bucket is preferred, and any row in a pending
            // state is consulted only when there is none.
            val conflict = db
                .findSlot(fileHash, bucket, SlotState.CONFLICT.ordinal)
                ?: db.findSlotInStates(
                    fileHash,
                    bucket,
                    SlotState.pendingOrdinals()
                )

            // Fetch server slot
            val remote = db.findSlot(fileHash, bucket, SlotState.REMOTE.ordinal)

            // Normalize the local slot's timestamp if there is one
            val localFix = conflict?.let { withNormalizedTimestamp(conflict) }
            // Either side may be null: local when no conflict or pending row exists, remote when
            // no REMOTE row exists.
            return SlotPair(localFix, remote)
        }

        @Throws(DatabaseException::class)
        suspend fun loadOrFetch(fileHash: String, bucket: String, db: SlotDao): String? {
            // A CONFLICT row returns its version at once, even when that version is null or blank,
            // and the later lookups are skipped.
            db
                .findSlot(fileHash, bucket, SlotState.CONFLICT.ordinal)
                ?.let { return it.version }
            // A blank offline-waiting version counts as absent, so the REMOTE version is tried
            // next. For example, a blank offline version plus a remote version of 7 yields 7.
            val existing = db.findVersion(
                fileHash,
                bucket,
                SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
            )?.takeIf { it.isNotBlank() }

            // This can be empty! but must be handled by users of this method.
            return existing ?: db.findVersion(fileHash, bucket, SlotState.REMOTE.ordinal)
        }

        /**
         * Overrides the status when the player changed or the blob name is missing.
         */
        fun resolveMetric(current: CloudSaveStatus, blobName: String?, currentGame: String, metricGame: String?): CloudSaveStatus {
            // The checks run in order. With currentGame "a" and metricGame null the result is
            // INTERRUPTED_BY_PLAYER_SWITCH even when blobName is also null.
            return when {
                currentGame != metricGame -> CloudSaveStatus.INTERRUPTED_BY_PLAYER_SWITCH
                blobName == null -> CloudSaveStatus.BLOB_NAME_INVALID
                else -> current
            }
        }

        /**
         * The CloudSaveStatus goes into the first field and the third and fourth fields stay null,
         * while gameId, newValue, fileHash and hash fill the remaining positions in that order.
         */
        fun newLocalEntry(checksum: String, newValue: String, client: CloudSaveStatus, fileHash: String?, gameId: String?, hash: String?): SlotResult =
            SlotResult(
                client,
                checksum,
                null,
                null,
                gameId,
                newValue,
                fileHash,
                hash
            )

        /**
         *  Builds a local in-flight slot.
         */
        fun slotFor(blob: String, startMetrics: String, source: String, timestampMillis: Long? = null, checksum: String? = null, hash: String? = null): Slot =
            Slot(
                blob,
                startMetrics,
                checksum,
                SlotState.LOCAL_IN_FLIGHT.ordinal,
                hash,
                source,
                timestampMillis?.let { DateFormats.formatMillis(it) } ?: TimeSource.sdkTimeString()
            )

        /**
         *  Converts the provided [Error]'s code to string for telemetry,
         *  or "0"
         */
        fun errorCodeOf(error: Error?): String =
            error?.let { it.code.toString() } ?: "0"

        /**
         *  Converts the provided [Error]'s code to its error string for telemetry,
         *  or "OK"
         */
        fun errorStringOf(error: Error?): String =
            error?.let { ErrorCodes.getErrorString(it.code) } ?: "OK"

        /**
         * Only remoteTimestamp changes: it is derived from the slot's own lastModified, and copy
         * leaves every other field as it was.
         */
        private fun withNormalizedTimestamp(slot: Slot): Slot =
            slot.copy(remoteTimestamp = normalizedTimestamp(slot.lastModified))

        /**
         * This normalizes a stored timestamp. An ISO-8601 instant is kept unchanged, and a numeric
         * string is formatted as milliseconds. Any other string, or null, becomes
         * TimeSource.sdkTimeString().
         */
        private fun normalizedTimestamp(s: String?): String =
            if (s != null) {
                // Instant.parse acts only as a format check here; its result is dropped, so a
                // valid instant string is returned byte for byte.
                try {
                    Instant.parse(s)
                    s
                } catch (ex: DateTimeParseException) {
                    // A string such as "1500" is read as 1500 ms since the epoch and formatted by
                    // DateFormats.formatMillis; text that is neither an instant nor a Long falls
                    // through to the current SDK time.
                    s.toLongOrNull()?.let { DateFormats.formatMillis(it)!! }
                        ?: TimeSource.sdkTimeString()
                }
            } else
                TimeSource.sdkTimeString()

        // The helpers above under the names the client, the queue and the operations call them by.
        fun newId(): String = newUuid()
        fun newRequestId(): String = newUuid()
        fun defaultTag(): String = newUuid()
        fun defaultTraceId(): String = newUuid()
        /**
         * The getter builds a fresh UUID on every read, so two reads of defaultGuid never return
         * the same value.
         */
        val defaultGuid: String get() = newUuid()
        suspend fun dispatchCallback(block: suspend () -> Unit) = runOnMainUncancellable(block)
        suspend fun runOnMain(block: suspend () -> Unit) = runOnMainUncancellable(block)
        fun encodeBlob(bytes: ByteArray?): String = encodeBase64(bytes)
        fun encode(bytes: ByteArray?): String = encodeBase64(bytes)
        fun decode(encoded: String?): ByteArray? = decodeBase64(encoded)
        /**
         * It returns the unsigned CRC32 of the UTF-8 bytes as a decimal string between 0 and
         * 4294967295, exactly as crc32 does.
         */
        fun filterBase64(input: String): String = crc32(input)
        fun statusFor(t: Throwable): CloudSaveStatus = statusOf(t)
        fun toStatus(t: Throwable): CloudSaveStatus = statusOf(t)
        fun toSyncResult(t: Throwable): CloudSaveStatus = statusOf(t)
        fun errorTypeOf(t: Throwable): CloudSaveStatus = statusOf(t)
        fun errorFor(t: Throwable): CloudSaveStatus = statusOf(t)
        /**
         * Both isFinal and shouldSkipLocalUpdate are true only for NETWORK and INTERNAL.
         */
        fun isFinal(status: CloudSaveStatus): Boolean = isNetworkOrInternal(status)
        fun shouldSkipLocalUpdate(status: CloudSaveStatus): Boolean = isNetworkOrInternal(status)
        fun toSlot(blobName: String, local: SlotResult): Slot = slotFromLocal(blobName, local)
        fun copySlot(blobName: String, existing: Slot): Slot = withMetadata(blobName, existing)
        fun restoreSlot(blobName: String, existing: Slot): Slot = withMetadata(blobName, existing)
        fun toResult(pair: SlotPair): Conflict = toConflict(pair)
        fun toResultData(pair: SlotPair): Conflict = toConflict(pair)
        fun resolveStatus(current: CloudSaveStatus, blobName: String?, currentGame: String, metricGame: String?) =
            resolveMetric(current, blobName, currentGame, metricGame)
        /**
         * This create overload builds a MutateSlotResponse; the five-argument create below builds
         * a Slot, and Kotlin picks between them by parameter types.
         */
        fun create(checksum: String, newValue: String, client: CloudSaveStatus, fileHash: String?, gameId: String?, hash: String?) =
            newLocalEntry(checksum, newValue, client, fileHash, gameId, hash)
        fun errorResponse(checksum: String, newValue: String, client: CloudSaveStatus, fileHash: String?, gameId: String?, hash: String?) =
            newLocalEntry(checksum, newValue, client, fileHash, gameId, hash)
        /**
         * No hash argument is passed, so slotFor uses its default and the slot gets a null hash.
         */
        fun create(blob: String, startMetrics: String, source: String, timestampMillis: Long?, checksum: String?) =
            slotFor(blob, startMetrics, source, timestampMillis, checksum)
        fun resolve(blob: String, startMetrics: String, source: String, timestampMillis: Long?, checksum: String?, hash: String?) =
            slotFor(blob, startMetrics, source, timestampMillis, checksum, hash)
        /**
         * Despite sharing a name with the DatabaseManager lookup, this queries nothing and only
         * builds a LOCAL_IN_FLIGHT Slot through slotFor.
         */
        fun findSlot(blob: String, startMetrics: String, source: String, timestampMillis: Long?, checksum: String?, hash: String?) =
            slotFor(blob, startMetrics, source, timestampMillis, checksum, hash)
        /**
         * All five of these names run logSlots, so each removes the keyed slot when the key is
         * non-null and then purges.
         */
        suspend fun notifyChanged(cloudSavesKey: String?, db: SlotDao) = logSlots(cloudSavesKey, db)
        suspend fun refresh(cloudSavesKey: String?, db: SlotDao) = logSlots(cloudSavesKey, db)
        suspend fun cleanUpSlots(cloudSavesKey: String?, db: SlotDao) = logSlots(cloudSavesKey, db)
        suspend fun prepareDelete(cloudSavesKey: String?, db: SlotDao) = logSlots(cloudSavesKey, db)
        suspend fun updateSlots(cloudSavesKey: String?, db: SlotDao) = logSlots(cloudSavesKey, db)
        suspend fun findConflict(fileHash: String, bucket: String, db: SlotDao): SlotPair = loadPair(fileHash, bucket, db)
        suspend fun loadSlots(fileHash: String, bucket: String, db: SlotDao): SlotPair = loadPair(fileHash, bucket, db)
        suspend fun lookup(fileHash: String, bucket: String, db: SlotDao): SlotPair = loadPair(fileHash, bucket, db)
        /**
         * The result may be null or blank, as loadOrFetch warns, and callers of these three names
         * must handle that.
         */
        suspend fun latestSnapshotId(fileHash: String, bucket: String, db: SlotDao): String? = loadOrFetch(fileHash, bucket, db)
        suspend fun fetch(fileHash: String, bucket: String, db: SlotDao): String? = loadOrFetch(fileHash, bucket, db)
        suspend fun getSnapshotId(fileHash: String, bucket: String, db: SlotDao): String? = loadOrFetch(fileHash, bucket, db)
    }
}
