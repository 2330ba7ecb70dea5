/*
 * Sends one social-action mutation that carries id and the model's display fields. It reports
 * success keyed by the model's targetId, or an error code.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.SocialActionModel
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SocialActionMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionInput

/**
 * Every field of the input is wrapped with "presentIfNotNull".
 */
internal class SocialActionRequest(
    private val client: GraphQlClient,
    private val model: SocialActionModel,
    private val id: String?,
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        return try {
            // A null id or model field becomes Optional.Absent, so the mutation leaves that field
            // out rather than sending an explicit null.
            val mutation = SocialActionMutation(
                SocialActionInput(
                    id = Optional.presentIfNotNull(id),
                    avatarUrl = Optional.presentIfNotNull(model.avatarUrl),
                    label = Optional.presentIfNotNull(model.label),
                    detail = Optional.presentIfNotNull(model.detail),
                    note = Optional.presentIfNotNull(model.note),
                )
            )
            // A null result returns code -1 from inside the try. dataAssertNoErrors can still
            // throw into the catch below.
            val response = client.execute(mutation).dataAssertNoErrors.result ?: run {
                return NetflixResult.withError(-1, "Empty response from server")
            }

            // Only an explicit true counts as success; any other value gives -6401 with no
            // message. Success reports model.targetId, not the id that was sent.
            if (response.payload.success == true) {
                SocialResults.success(model.targetId)
            } else {
                SocialResults.error(-6401, null)
            }
        } catch (e: ApolloException) {
            // Network failures become -7 and other Apollo failures -1, each with the exception's
            // localized message.
            val errorCode = if (e is ApolloNetworkException) -7 else -1
            NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }
}
