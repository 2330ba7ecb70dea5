/*
 * Uploads one slot's base64 contents through a single GraphQL mutation and turns the reply into a
 * MutateSlotResponse. The reply is checked in a fixed order: first player-not-selected, then a
 * missing payload, then the payload's __typename against the generated type names. Each known type
 * maps to a status, and an unmatched one falls back to NETWORK. The success and snapshot-conflict
 * branches fill in snapshot id, content and timestamp; the other branches pass only ids, status
 * and trace id, plus a description for an invalid name.
 */
package com.netflix.nfgsdk.internal.cloudsave.remote

import com.apollographql.apollo.api.Mutation
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as ResponseStatus
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation as MutateSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.LegacyNetflixAccessTokenGetEnd as BlobLimitExceeded
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixAccessButtonRequest as SlotSnapshotConflict
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUi as SlotMutationSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheck as BlobSizeLimitExceeded
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckError as SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd as BlobNameInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferError as SlotInternalError
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.mediaclient.network.graphql.client.request.RequestPriority

/**
 * Modifies slot base64 contents via a graphql mutation.
 */
class MutateSlot(
  private val slotId: String,
  private val snapshotId: String?,
  private val base64String: String,
  private val requestUuid: String,
  private val userAgent: UserAgent,
  private val traceId: String
) {
  /**
   * @return the response of the graphql mutation.
   */
  public suspend fun mutateSlot(): MutateSlotResponse {
    // Both the raw string and this filtered form go into the mutation.
    val filteredBase64 = CloudSaveUtils.filterBase64(base64String)

    val mutation: Mutation<MutateSlotMutation.Data> = MutateSlotMutation(slotId, snapshotId, base64String, filteredBase64)
    // The request is sent at normal priority with the caller's trace id and requestUuid.
    val response = userAgent.getGraphQLClient().execute(mutation, RequestPriority.NORMAL, traceId, false, requestUuid)
    // This check comes before any data is read, so it wins over whatever payload the response
    // carries.
    return if (ResponseUtils.isPlayerNotSelected(response)) CloudSaveUtils.errorResponse(
      slotId, requestUuid, ResponseStatus.PLAYER_NOT_SELECTED, null, null, ResponseUtils.traceId(response)
    ) else {
      // The cast is nullable, so a response without data ends in the metric == null branch below.
      val data = response.data as MutateSlotMutation.Data?
      val metric: MutateSlotMutation.NgpProgressSaveSlot? = data?.ngpProgressSaveSlot
      // This local shadows the constructor's traceId, so every result below carries the trace id
      // from the response, not the one sent.
      val traceId = ResponseUtils.traceId(response)
      when {
        // A response with no payload is treated as a network failure.
        metric == null -> {
          CloudSaveUtils.errorResponse(slotId, requestUuid, ResponseStatus.NETWORK, null, null, traceId)
        }
        // Success case
        metric.__typename == SlotMutationSuccess.type.name -> {
          // The content echoed back is the local string that was sent. A missing timestamp is
          // reported as null.
          MutateSlotResponse(
            responseStatus = ResponseStatus.OK,
            slotId = slotId,
            currentSnapshotId = metric.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot?.snapshotLite?.id,
            base64String = base64String,
            requestUuid = requestUuid,
            remoteTimestamp = metric.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot?.snapshotLite?.createTimestamp?.toString(),
            traceId = traceId
          )
        }

        // This conflict returns the server's current snapshot id, content and timestamp instead of
        // what was sent, so the caller can compare the remote state with its own.
        metric.__typename == SlotSnapshotConflict.type.name -> {
          MutateSlotResponse(
            responseStatus = ResponseStatus.SLOT_CONFLICT,
            slotId = slotId,
            currentSnapshotId = metric.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.id,
            base64String = metric.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.directDownload?.base64Data,
            requestUuid = requestUuid,
            remoteTimestamp = metric.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.createTimestamp?.toString(),
            traceId = traceId
          )
        }

        // This conflict type carries no snapshot details, so the optional fields keep their null
        // defaults.
        metric.__typename == SlotConflictError.type.name -> {
          MutateSlotResponse(
            responseStatus = ResponseStatus.SLOT_CONFLICT,
            slotId = slotId,
            requestUuid = requestUuid,
            traceId = traceId
          )
        }

        metric.__typename == SlotInternalError.type.name -> {
          CloudSaveUtils.errorResponse(slotId, requestUuid, ResponseStatus.INTERNAL, null, null, traceId)
        }
        metric.__typename == BlobLimitExceeded.type.name -> {
          CloudSaveUtils.errorResponse(slotId, requestUuid, ResponseStatus.BLOB_LIMIT_EXCEEDED, null, null, traceId)
        }
        metric.__typename == BlobSizeLimitExceeded.type.name -> {
          CloudSaveUtils.errorResponse(slotId, requestUuid, ResponseStatus.BLOB_SIZE_LIMIT_EXCEEDED, null, null, traceId)
        }
        // This is the only error branch that passes a description through, taken from the
        // validation error.
        metric.__typename == BlobNameInvalid.type.name -> {
          CloudSaveUtils.errorResponse(
            slotId,
            requestUuid,
            ResponseStatus.BLOB_NAME_INVALID,
            null,
            metric.onNGPProgress_ValidationError?.description,
            traceId
          )
        }
        else -> {
          // Any __typename not matched above is reported as NETWORK, like a missing payload.
          CloudSaveUtils.errorResponse(slotId, requestUuid, ResponseStatus.NETWORK, null, null, traceId)
        }
      }
    }
  }
}
