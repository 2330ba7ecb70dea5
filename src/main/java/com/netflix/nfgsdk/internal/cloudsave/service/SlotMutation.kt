/*
 * Sends NgpProgressDeleteSlotMutation for profileId and blobName through the user agent's GraphQL
 * client at NORMAL priority, tagged with sessionId and with key as the request UUID, and converts
 * the answer into a MutateSlotResponse. A player-not-selected response is handled first. After
 * that, the payload's __typename chooses between success, slot conflict, name-not-found and
 * name-invalid, and anything else, or no payload at all, maps to NETWORK. Each call builds a fresh
 * mutation, and the class keeps no state between calls.
 */
package com.netflix.nfgsdk.internal.cloudsave.service

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as CloudSaveCode
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as ResultFactory
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd as BlobNameInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckError as BlobNameNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.GetDeepLinkContextEnd as DeleteSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixAccessButtonRequest as SlotConflict
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse as CloudSaveResult
import com.netflix.mediaclient.network.graphql.client.request.RequestPriority

// Runs the save mutation for a slot through the GraphQL endpoint and maps the response to a result.
class SlotMutation(
    private val profileId: String,
    private val blobName: String?,
    private val key: String,
    private val userAgent: UserAgent,
    private val sessionId: String) {
    suspend fun execute(): CloudSaveResult {
        // blobName may be null and is passed to the mutation unchanged.
        val mutation = NgpProgressDeleteSlotMutation(profileId, blobName)

        // Because key is passed as requestUuid, repeated execute calls on the same instance send
        // the same request id.
        val response = userAgent.getGraphQLClient().execute(mutation, RequestPriority.NORMAL, sessionId, requestUuid = key)

        // Only the player-not-selected condition stops processing here. Other response errors do
        // not block the data from being examined and show up only through errorString.
        if (ResponseUtils.isPlayerNotSelected(response)) {
            return ResultFactory.create(profileId,
                key,
                CloudSaveCode.PLAYER_NOT_SELECTED,
                null,
                null,
                ResponseUtils.errorMessage(response))
        }

        val data = response.data
        val result = data?.ngpProgressDeleteSlot
        // Read for every outcome, so OK and SLOT_CONFLICT results also carry any server message.
        val errorString = ResponseUtils.errorMessage(response)
        if (result != null) {
            return when (result.__typename) {
                DeleteSlotSuccess.type.name -> {
                    // The id falls back to profileId when slotClientId is absent. For example, a
                    // success with null info returns profileId and a null lastSnapshotId.
                    val info = result.onNGPProgress_DeleteSlotSuccess
                    CloudSaveResult(
                        CloudSaveCode.OK,
                        info?.slotClientId ?: profileId,
                        info?.lastSnapshotId,
                        null,
                        null,
                        key,
                        null,
                        errorString
                    )
                }
                SlotConflict.type.name -> {
                    // A conflict returns the server's current snapshot id, base64 data and
                    // creation timestamp instead of nulls. Each of these is null only if that part
                    // is missing from the response.
                    CloudSaveResult(
                        CloudSaveCode.SLOT_CONFLICT,
                        profileId,
                        result.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.id,
                        result.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                        null,
                        key,
                        result.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.createTimestamp?.toString(),
                        errorString
                    )
                }
                BlobNameNotFound.type.name -> {
                    ResultFactory.create(
                        profileId,
                        key,
                        CloudSaveCode.BLOB_NAME_NOT_FOUND,
                        null,
                        null,
                        errorString
                    )
                }
                // The validation description is forwarded only in this branch.
                BlobNameInvalid.type.name -> {
                    ResultFactory.create(
                        profileId,
                        key,
                        CloudSaveCode.BLOB_NAME_INVALID,
                        null,
                        result.onNGPProgress_ValidationError?.description,
                        errorString
                    )
                }
                else -> {
                    // Any __typename not matched above is reported as NETWORK rather than
                    // throwing.
                    ResultFactory.create(
                        profileId,
                        key,
                        CloudSaveCode.NETWORK,
                        null,
                        null,
                        errorString
                    )
                }
            }
        }
        // Reached when there is no data, or the data has no ngpProgressDeleteSlot.
        return ResultFactory.create(profileId, key, CloudSaveCode.NETWORK, null, null, errorString)
    }
}
