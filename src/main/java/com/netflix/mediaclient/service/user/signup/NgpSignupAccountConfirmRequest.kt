/*
 * Sends the account-confirm signup mutation as a suspend call and returns its outcome as a
 * SignupResult instead of throwing. execute builds the mutation from the token, input and locale
 * and runs it on the GraphQL client. A complete answer goes to SignupResult.Factory.success, and a
 * partial answer becomes a missing-data Failure. Any exception is logged, reported as an analytics
 * error event and turned into a Failure through Factory.failure.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.ExceptionLogEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagged
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

class NgpSignupAccountConfirmRequest(
    var context: Context,
    var graphqlClient: GraphQlClient,
    var token: String,
    var locale: String,
    private val input: NGPSignupAccountConfirmInputFields?
) {
    companion object : LogTagged("nf_signupAccountConfirmRequest")

    /**
     * Every Failure built in this file leaves its signupFlowState null.
     */
    sealed interface SignupResult {
        data class Success(val signupFlowState: SignupFlowState?, val accountFields: AccountFields?) : SignupResult

        data class Failure(val status: Status, val signupFlowState: SignupFlowState?) : SignupResult

        object Factory {
            /**
             * A null signupFlowState yields a missing-data Failure instead of Success, while a
             * null accountFields still passes through in Success. execute only calls this with a
             * non-null state, so from there this always returns Success.
             */
            fun success(signupFlowState: SignupFlowState?, accountFields: AccountFields?): SignupResult {
                if (signupFlowState == null) {
                    Log.error(logTag, "NgpSignupAccountConfirmMutation signupFlowState is missing")
                    return Failure(CommonStatus.statusNgpSignupAccountConfirmResponseMissingData, signupFlowState)
                }

                Log.debug(logTag, "NgpSignupAccountConfirmMutation signupFlowState: $signupFlowState")
                return Success(signupFlowState, accountFields)
            }

            fun failure(status: Status): SignupResult {
                Log.error(logTag, "NgpSignupAccountConfirmMutation: onFailure $status")
                return Failure(status, null)
            }
        }
    }

    suspend fun execute(): SignupResult {
        return try {
            val query =
                NgpSignupAccountConfirmMutation(
                    token,
                    input,
                    ImageSize.SQUARE_320,
                    locale
                )
            val result = graphqlClient.execute(query)
            val data = result.data
            // Both the flow state and the account must be present. The return inside the nested
            // lets leaves execute itself, so falling past this block means one of them was null. A
            // flow state without an account is dropped and reported as missing data.
            data?.signupAccount?.signupFlowState?.let { signupFlowState ->
                data?.signupAccount?.account?.let { account ->
                    return SignupResult.Factory.success(signupFlowState = signupFlowState, accountFields = account.accountFields)
                }
            }

            Log.error(logTag, "NgpSignupAccountConfirmMutation is missing data")
            SignupResult.Failure(CommonStatus.statusNgpSignupAccountConfirmResponseMissingData, null)
        } catch (e: Exception) {
            val entry = ExceptionLogEntry().apply {
                message = "Exception during execute"
                throwable = e
            }
            // Fall back to this class's tag when the entry carries none
            val prefix = entry.prefix ?: logTag
            val throwable = entry.throwable
            val message = entry.message
            if (throwable != null) {
                Log.errorWithThrowable(prefix, throwable, message)
            } else {
                if (message != null) Log.error(prefix, message)
            }

            // Apollo network failures map to NETWORK_ERROR. Every other exception, including one
            // thrown while reading the result, maps to the bad-response code.
            var code = StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_BAD_RESPONSE
            if (e is ApolloNetworkException) {
                code = StatusCode.NETWORK_ERROR
            }
            // Records the code's name and its toString text as an identity error, tagged with the
            // current game session id and SDK type.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(code.name, code.toString(), null, null, null),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
            // Factory.failure logs a second time and hands back a Failure, so the caller gets a
            // result rather than the exception.
            SignupResult.Factory.failure(NetflixStatus(code))
        }
    }
}

/** The confirm step's answer, as this request reads it. */
private val NgpSignupAccountConfirmMutation.Data.signupAccount get() = ngpSignupAccountConfirm
