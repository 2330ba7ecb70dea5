/*
 * Requests a shareable link from the server through a GraphQL mutation and turns the reply into a
 * ResultWithMetadata holding either a URL or an error code and message. execute sends the mutation
 * with the profile and request IDs, captures the response metadata, then hands the typed payload
 * to toResult, which branches on its __typename. An ApolloException raised while sending or
 * reading the data is caught in execute and becomes an error result instead of propagating, so
 * callers inspect the returned result rather than catching.
 */
package com.netflix.games.messaging.deeplinks.network

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithMetadata
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.GenerateLinkMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GameHeartbeat as GenerateLinkError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinks_GenerateLinkInput as GenerateLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ApiRequestCached as GenerateLinkSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.CrossPlatformSharedMetadata as PayloadSizeLimitExceeded
import com.netflix.nfgsdk.internal.graphql.impl.extractMetadata
import java.net.MalformedURLException
import java.net.URL

/**
 * Each instance carries the identifiers for one request; source is optional and is left out of the
 * mutation input when null.
 */
class DeepLinkGenerator(
    private val client: GraphQlClient,
    private val profileGuid: String,
    private val requestId: String,
    private val source: String?
) {
    companion object {
        private const val TAG = "nf_deeplinks_generateLink"

        /**
         * Recognises errors built by the malformed-URL branch of toResult by matching the start of
         * their message, so that message text and this prefix must change together.
         */
        fun Error.isMalformedUrlError() =
            message?.startsWith("Success response has malformed URL ") == true
    }

    /**
     * Returns the URL or an error result; metadata is filled only if a response arrived before
     * anything failed.
     */
    suspend fun execute(): ResultWithMetadata<URL> {
        // Declared outside the try so the catch block can still attach metadata captured before
        // the exception; it stays null when client.execute itself throws.
        var metadata: String? = null
        return try {
            // presentIfNotNull leaves the input field absent, rather than sending an explicit
            // null, when source is null.
            val mutation = GenerateLinkMutation(GenerateLinkInput(Optional.presentIfNotNull(source)))
            val response = client.execute(
                mutation,
                profileGuid = profileGuid,
                requestUuid = requestId
            )
            // Kept so the metadata is still reported if reading the data fails
            metadata = response.extractMetadata()
            ResultWithMetadata(
                data = response.dataAssertNoErrors.ngpLinks_generateLink.toResult(),
                metadata = metadata
            )
        } catch (ex: ApolloException) {
            // ApolloNetworkException maps to -7 and every other ApolloException to -1; the same
            // code selects the label that ErrorCodes gives the log line.
            val errCode = when (ex) {
                is ApolloNetworkException -> -7
                else -> -1
            }

            Log.error(TAG, "${ErrorCodes.getErrorString(errCode)} error ${ex.localizedMessage}")

            ResultWithMetadata(
                data = NetflixResult.withError<URL>(
                    errCode,
                    ex.localizedMessage
                ),
                metadata = metadata
            )
        }
    }

    /**
     * The receiver is null when the response carries no ngpLinks_generateLink payload, which
     * yields an error with code -1.
     */
    private fun GenerateLinkMutation.NgpLinksGenerateLink?.toResult(): NetflixResult<URL> {
        if (this == null) {
            Log.error(TAG, "Empty response from server on NgpLinks_generateLink")
            return NetflixResult.withError<URL>(
                -1,
                "Empty response from server"
            )
        }

        // __typename is compared with the schema type names of the success, payload-size and
        // link-error types, and any other name falls to the else branch; only the payload-size
        // case uses its own code, -9002, while all other errors use -1.
        return when (__typename) {
            GenerateLinkSuccess.type.name -> {
                // The success fragment or its link may be absent even when the typename matches,
                // so both are read null-safely.
                val urlString = onNGPLinks_GenerateLinkSuccess?.link?.url
                if (urlString == null) {
                    Log.error(TAG, "Success response missing URL on NgpLinks_generateLink")
                    NetflixResult.withError<URL>(
                        -1,
                        "Success response missing URL"
                    )
                } else {
                    try {
                        // Parsing throws for a string with no known protocol; for example
                        // "example/path" has no scheme and ends in the catch below.
                        val url = URL(urlString)
                        NetflixResult.withData(url)
                    } catch (ex: MalformedURLException) {
                        // This prefix is what isMalformedUrlError in the companion matches on.
                        val errorMessage = "Success response has malformed URL $urlString"
                        Log.error(TAG, errorMessage)
                        NetflixResult.withError<URL>(-1, errorMessage)
                    }
                }
            }

            PayloadSizeLimitExceeded.type.name -> {
                // Falls back to a fixed message when the server sends no developerMessage.
                val message = onNGPLinks_PayloadSizeLimitExceededError?.developerMessage ?: "Payload size limit exceeded"
                Log.error(TAG, message)
                NetflixResult.withError<URL>(-9002, message)
            }

            GenerateLinkError.type.name -> {
                // Same fallback pattern as above, with code -1 instead of -9002.
                val message = onNGPLinks_LinkError?.developerMessage ?: "Unknown error generating shareable link"
                Log.error(TAG, message)
                NetflixResult.withError<URL>(-1, message)
            }

            else -> {
                val message = "Unknown response type: $__typename"
                Log.error(TAG, message)
                NetflixResult.withError<URL>(-1, message)
            }
        }


    }
}
