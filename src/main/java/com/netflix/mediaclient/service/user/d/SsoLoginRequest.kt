/*
 * Sends an SSO login GraphQL mutation built from a token and an optional profile, and turns the
 * reply into an SSOLoginResult that pairs account data with a status. execute() reads the union
 * typename of the reply. A success reply maps its account fields to AccountData. A failure reply
 * maps its cause to a status through statusFor and logs a sign-in failure event. An unknown
 * typename, a missing fragment or a thrown exception goes through diff, which logs and returns a
 * result with no account.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccess
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import com.netflix.nfgsdk.internal.graphql.data.type.ShowShareModalEnd
import kotlin.coroutines.cancellation.CancellationException

/**
 * The client and logger are used on every execute() call; the token and profile are read only
 * once, when the mutation is built.
 */
class SsoLoginRequest(
        private val token: String,
        private val profile: String?,
        private val api: GraphQlClient,
        private val logger: ClLogger
) {
    companion object {
        /**
         * Maps a failure cause to a status. For example, TOKEN_INVALID with a localized value "X"
         * gives CONSUME_SSO_TOKEN_INVALID with detail "X", marked to be shown.
         */
        private fun statusFor(cause: SavePlayerHandleError, localizedString: ProcFileReaderParseException.LocalizedString?): NetflixStatus {
            val status = when (cause) {
                SavePlayerHandleError.INELIGIBLE -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
                SavePlayerHandleError.TOKEN_INVALID -> NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)
                SavePlayerHandleError.APP_UPDATE_REQUIRED -> NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                else -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
            }

            // Without a localized value, the status keeps no detail and is not marked to be shown.
            localizedString?.value?.let {
                status.setDetail(it)
                status.setShowMessage(true)
            }

            return status
        }
    }

    @JvmField
    var mutation: ProcFileReaderParseException

    init {
        // The mutation is built once per collector, so every call to execute() sends the same token
        // and profile.
        mutation = ProcFileReaderParseException(token, ImageSize.SQUARE_320, profile)
    }

    suspend fun execute(): SSOLoginResult {
        try {
            val response = api.execute(mutation, addUserTokens = true)
            // Apollo's dataAssertNoErrors throws when the reply has errors or no data, so those
            // cases reach the generic catch below.
            val data = response.dataAssertNoErrors

            // The mutation answers with a union; its typename tells success from error
            val typename = data.ngpSSOLogin?.__typename
            return when {
                // The !! holds because a typename that matched a non-null name can only come from
                // a non-null ngpSSOLogin.
                typename == ShowShareModalEnd.type.name -> {
                    // If the success fragment is absent despite the typename, the call falls back
                    // to the generic failure from diff.
                    data.ngpSSOLogin!!.onNGPSSOLoginSuccess?.let {
                        SSOLoginResult(AccountHelper.toAccountData(it.account.accountFields), CommonStatus.OK)
                    } ?: diff(null)
                }
                typename == RequestPlayerAccess.type.name -> {
                    data.ngpSSOLogin!!.onNGPSSOLoginFailure?.let {
                        val status = statusFor(it.cause, it.localizedString)

                        Log.e("nf_sso_ConsumeSSO", "got error. cause=${it.cause.rawValue} status=$status")

                        // The event carries the cause name and the numeric status code, with the
                        // other error fields left null.
                        logger.logEvent(
                                SignedInFailedWithErrors(
                                        ErrorDetails(
                                                it.cause.name,
                                                status.getStatusCode().getValue().toString(),
                                                null,
                                                null,
                                                null
                                        ),
                                        AuthType.sso
                                )
                        )
                        SSOLoginResult(null, status)
                    } ?: diff(null)
                }
                else -> {
                    Log.e("nf_sso_ConsumeSSO", "Unknown return type ${data.ngpSSOLogin?.__typename}")
                    diff(null)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return diff(e)
        }
    }

    private fun diff(p0: Exception?): SSOLoginResult {
        // A null cause logs an empty message with no throwable.
        Log.e("nf_sso_ConsumeSSO", p0?.localizedMessage ?: "", p0)

        // Only ApolloNetworkException is reported as a network error; every other cause, and a
        // null cause, gets the generic consume failure.
        val status = when (p0) {
            is ApolloNetworkException -> NetflixStatus(StatusCode.NETWORK_ERROR)
            else -> CommonStatus.statusConsumeSsoTokenFailure
        }

        logger.logEvent(
                SignedInFailedWithErrors(
                        ErrorDetails(
                                p0?.message ?: status.getStatusCode().name,
                                status.getStatusCode().getValue().toString(),
                                null,
                                p0?.stackTraceToString(),
                                null
                        ),
                        AuthType.sso
                )
        )
        return SSOLoginResult(null, status)
    }

    /**
     * accountData is non-null only on the success branch. Every other path returns null beside a
     * non-OK status.
     */
    data class SSOLoginResult(
            val accountData: AccountData?,
            val status: Status
    )
}
