package com.netflix.nfgsdk.internal.cloudsave.remote

import com.netflix.nfgsdk.internal.cloudsave.ResponseStatus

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
)
