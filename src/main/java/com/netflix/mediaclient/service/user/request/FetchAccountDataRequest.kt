package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import kotlinx.coroutines.CancellationException

class FetchAccountDataRequest(private val graphQlClient: GraphQlClient) {

    /**
     * Refresh the account data from the server.
     *
     * Failures are logged and reported as a result with a non-OK status.
     */
    suspend fun execute(): UserAgent.RefreshAccountResult {
        try {
            val query = RefreshAccountQuery(ProfileIconSize.SQUARE_320)

            val response =
                graphQlClient.execute(query)

            val data = response.dataAssertNoErrors

            val account = data.account
            // A missing account is reported as an internal error, the same as a
            // server-side failure.
            return if (account != null) {
                UserAgent.RefreshAccountResult(StatusCode.OK, AccountHelper.toAccountData(account.accountFields))
            } else {
                failureResult(StatusCode.INTERNAL_ERROR)
            }
        } catch (cancelled: CancellationException) {
            // The caller's scope has ended (a menu closed while it refreshed): no failure, so the
            // refresher does not reset the signed-in user.
            throw cancelled
        } catch (error: Exception) {
            // The fixed text stands in when the exception has no localized message, so the log
            // line is never null.
            Log.e("nf_refreshaccountrequest", error.localizedMessage ?: "Refresh Failed.", error)
            // Only Apollo network failures map to NETWORK_ERROR; every other exception, including
            // GraphQL errors, becomes INTERNAL_ERROR.
            return if (error is ApolloNetworkException) {
                failureResult(StatusCode.NETWORK_ERROR)
            } else {
                failureResult(StatusCode.INTERNAL_ERROR)
            }
        }
    }

    companion object {
        // Reports the failure as an identity error event and wraps the status without an account.
        private fun failureResult(status: StatusCode): UserAgent.RefreshAccountResult {
            // Every failure path logs this event once before returning, so callers need not report
            // it again.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(status.getValue().toString(), status.name, null, null, null),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null,
                )
            )
            return UserAgent.RefreshAccountResult(status, null)
        }
    }
}
