/*
 * Reads one cloud-save slot for the current profile. fetch builds a query from key and runs it
 * through the user agent's GraphQL client with the current profile GUID and blobName, then turns
 * the response into a MutateSlotResponse. A top-level error code takes precedence over any data.
 * Otherwise the slot's __typename picks the status, and an unrecognised or missing payload is
 * reported as NETWORK. The class keeps no mutable state, so each fetch call is independent.
 */
package com.netflix.nfgsdk.internal.cloudsave.service

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as CloudSaveCode
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as ResultFactory
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery as BlobQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd as BlobNameInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckError as BlobNameNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUiEnd as CloudSaveBlob
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse as CloudSaveResult

// Fetches a cloud-save blob through the GraphQL endpoint and maps the response to a result.
class BlobFetchService(
    private val key: String,
    private val userAgent: UserAgent,
    private val blobName: String ) {
    suspend fun fetch(): CloudSaveResult {
        val query = BlobQuery(key)

        // currentProfileGuid is read from userAgent on every call rather than stored in the class.
        val response = userAgent.getGraphQLClient().execute(query, userAgent.currentProfileGuid, blobName)

        // This check runs before data is read: when the response carries an error code, the status
        // comes from CloudSaveCode.fromCode and any returned data is ignored.
        val errorCode = ResponseUtils.errorCode(response)
        if (errorCode != null) {
            return ResultFactory.create(
                key,
                blobName,
                CloudSaveCode.fromCode(errorCode),
                null,
                null,
                ResponseUtils.errorMessage(response)
            )
        }

        // A null data gives a null result here, which skips the when and falls through to the
        // NETWORK result at the end.
        val data: BlobQuery.Data? = response.data as BlobQuery.Data?
        val result: BlobQuery.NgpProgressSlot? = data?.ngpProgressSlot
        // The message is read for every outcome, so even an OK result can carry whatever message
        // the response holds.
        val errorString = ResponseUtils.errorMessage(response)
        if (result != null) {
            return when (result.__typename) {
                // On success, the snapshot id, base64 payload and creation timestamp come from a
                // nested safe-call chain. A null link anywhere in it leaves that field null
                // instead of failing, so OK can come back with no data.
                CloudSaveBlob.type.name ->
                    CloudSaveResult(
                        CloudSaveCode.OK,
                        key,
                        result.onSlot?.currentSnapshot?.snapshot?.id,
                        result.onSlot?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                        null,
                        blobName,
                        result.onSlot?.currentSnapshot?.snapshot?.createTimestamp?.toString(),
                        errorString
                    )
                BlobNameNotFound.type.name ->
                    ResultFactory.create(
                        key,
                        blobName,
                        CloudSaveCode.BLOB_NAME_NOT_FOUND,
                        null,
                        null,
                        errorString
                    )
                // Only this branch passes a description, taken from onValidationError.
                BlobNameInvalid.type.name ->
                    ResultFactory.create(
                        key,
                        blobName,
                        CloudSaveCode.BLOB_NAME_INVALID,
                        null,
                        result.onValidationError?.description,
                        errorString
                    )
                else -> ResultFactory.create(
                    key,
                    blobName,
                    CloudSaveCode.NETWORK,
                    null,
                    null,
                    errorString
                )
            }
        }
        // Reached when data or its ngpProgressSlot is null, for example a response with neither an
        // error code nor a payload.
        return ResultFactory.create(key, blobName, CloudSaveCode.NETWORK, null, null, errorString)
    }
}
