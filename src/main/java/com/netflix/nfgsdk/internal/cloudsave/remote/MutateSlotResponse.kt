/*
 * Holds the outcome of one slot mutation. Status, slot id and request uuid are always set, while
 * snapshot id, content, error description, timestamp and trace id default to null in branches that
 * lack them.
 */
package com.netflix.nfgsdk.internal.cloudsave.remote

import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as ResponseStatus

/**
 * Data class that represents the result of the mutation graphql
 */
data class MutateSlotResponse(
  val responseStatus: ResponseStatus,
  val slotId: String,
  val currentSnapshotId: String? = null,
  val base64String: String? = null,
  val errorDescription: String? = null,
  val requestUuid: String,
  val remoteTimestamp: String? = null,
  val traceId: String? = null
) {
  // The fields under the names the operations read them by.
  val status get() = responseStatus
  val slotName get() = slotId
  val slot get() = slotId
  /**
   * checksum returns the slot id, not a value computed from the content.
   */
  val checksum get() = slotId
  val data get() = base64String
  val version get() = currentSnapshotId
  val snapshotId get() = currentSnapshotId
  val lastModified get() = remoteTimestamp
  val message get() = errorDescription
  val errorMessage get() = errorDescription
  val requestId get() = traceId
  val serverRequestId get() = traceId
  fun status() = responseStatus
  fun gameId() = slotId
  /**
   * profile() returns the request uuid, and tag() returns the trace id.
   */
  fun profile() = requestUuid
  fun tag() = traceId
  fun description() = errorDescription
}
