package com.netflix.nfgsdk.internal.cloudsave.service

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveCode
import com.netflix.nfgsdk.internal.cloudsave.util.ResultFactory
import com.netflix.nfgsdk.internal.graphql.data.BlobQuery
import com.netflix.nfgsdk.internal.graphql.data.type.BlobNameInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.BlobNameNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveBlob
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

// Fetches a cloud-save blob through the GraphQL endpoint and maps the response to a result.
class BlobFetchService(
    private val key: String,
    private val userAgent: UserAgent,
    private val blobName: String ) {
    suspend fun fetch(): CloudSaveResult {
        val query = BlobQuery(key)

        val response = userAgent.graphQLClient().execute(query, requestUuid = blobName)

        // A non-null error code wins over any data in the response, so no payload is read when one
        // is present.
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

        val data: BlobQuery.Data? = response.data as BlobQuery.Data?
        val result: BlobQuery.Blob? = data?.blob()
        // Read once and attached to every result below, OK included, so server messages reach the
        // caller even on success.
        val errorString = ResponseUtils.errorMessage(response)
        if (result != null) {
            // The blob field is matched on its typename against the generated type names; any
            // typename not listed here is reported as NETWORK.
            return when (result.typename()) {
                CloudSaveBlob.type.type.name ->
                    CloudSaveResult(
                        CloudSaveCode.OK,
                        key,
                        result.info()?.meta()?.context()?.key(),
                        result.info()?.meta()?.context()?.owner()?.name(),
                        null,
                        blobName,
                        result.info()?.meta()?.context()?.value()?.toString(),
                        errorString
                    )
                BlobNameNotFound.type.type.name ->
                    ResultFactory.create(
                        key,
                        blobName,
                        CloudSaveCode.BLOB_NAME_NOT_FOUND,
                        null,
                        null,
                        errorString
                    )
                // Only the invalid-name case also carries the server's own error message besides
                // errorString.
                BlobNameInvalid.type.type.name ->
                    ResultFactory.create(
                        key,
                        blobName,
                        CloudSaveCode.BLOB_NAME_INVALID,
                        null,
                        result.error()?.message(),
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
        // A response with no error code but no data or no blob also ends as NETWORK.
        return ResultFactory.create(key, blobName, CloudSaveCode.NETWORK, null, null, errorString)
    }
}
