package com.netflix.nfgsdk.internal.cloudsave.service

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveCode
import com.netflix.nfgsdk.internal.cloudsave.util.ResultFactory
import com.netflix.nfgsdk.internal.graphql.data.SaveMutation
import com.netflix.nfgsdk.internal.graphql.data.type.BlobNameInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.BlobNameNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.SlotConflict
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

// Runs the save mutation for a slot through the GraphQL endpoint and maps the response to a result.
class SlotMutation(
    private val profileId: String,
    private val blobName: String?,
    private val key: String,
    private val userAgent: UserAgent,
    private val sessionId: String) {
    suspend fun execute(): CloudSaveResult {
        val mutation = SaveMutation(profileId, blobName)

        val response = userAgent.graphQLClient().execute(mutation, null, sessionId, requestUuid = key)

        // Checked before the payload, so PLAYER_NOT_SELECTED is returned even when data came back.
        // Other errors are not checked up front; they surface through the typename below or the
        // NETWORK fallback.
        if (ResponseUtils.isPlayerNotSelected(response)) {
            return ResultFactory.create(profileId,
                key,
                CloudSaveCode.PLAYER_NOT_SELECTED,
                null,
                null,
                ResponseUtils.errorMessage(response))
        }

        val data: SaveMutation.Data? = response.data as SaveMutation.Data?
        val result = data?.result()
        // Read once and passed to every result below, OK and SLOT_CONFLICT included.
        val errorString = ResponseUtils.errorMessage(response)
        if (result != null) {
            // The result is matched on its typename against the generated type names.
            return when (result.typename()) {
                SaveSlotSuccess.type.type.name -> {
                    // The id from the server is used when present; it falls back to profileId when
                    // info or its id is null.
                    val info = result.info()
                    CloudSaveResult(
                        CloudSaveCode.OK,
                        info?.id() ?: profileId,
                        info?.name(),
                        null,
                        null,
                        key,
                        null,
                        errorString
                    )
                }
                SlotConflict.type.type.name -> {
                    // Carries the conflicting record's key, owner name and value (as a string),
                    // each null if missing from the response.
                    CloudSaveResult(
                        CloudSaveCode.SLOT_CONFLICT,
                        profileId,
                        result.conflict()?.record()?.context()?.key(),
                        result.conflict()?.record()?.context()?.owner()?.name(),
                        null,
                        key,
                        result.conflict()?.record()?.context()?.value()?.toString(),
                        errorString
                    )
                }
                BlobNameNotFound.type.type.name -> {
                    ResultFactory.create(
                        profileId,
                        key,
                        CloudSaveCode.BLOB_NAME_NOT_FOUND,
                        null,
                        null,
                        errorString
                    )
                }
                // Only this case adds the server's error message next to errorString.
                BlobNameInvalid.type.type.name -> {
                    ResultFactory.create(
                        profileId,
                        key,
                        CloudSaveCode.BLOB_NAME_INVALID,
                        null,
                        result.error()?.message(),
                        errorString
                    )
                }
                else -> {
                    // Any typename not listed above is reported as NETWORK.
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
        // Null data or a null result with no player error also ends as NETWORK.
        return ResultFactory.create(profileId, key, CloudSaveCode.NETWORK, null, null, errorString)
    }
}
