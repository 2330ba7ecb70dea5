package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.AvatarSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataParser
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.OAuth2LoginSuccess
import com.netflix.nfgsdk.internal.graphql.impl.ResponseErrors
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * A suspending request to perform OAuth2 login via Apollo mutation.
 *
 * @param client The GraphQL client.
 * @param logger The telemetry logger for discrete events.
 * @param params Login parameters used to build the mutation.
 * @param gamePlaySessionId Session ID for telemetry.
 * @param requestId Unique ID for the specific request instance.
 */
internal class LoginRequest(
    private val client: GraphQlClient,
    private val logger: ClLogger,
    params: LoginParams.OAuth2LoginParams,
    private val gamePlaySessionId: String?,
    private val requestId: String? = UUID.randomUUID().toString()
) {
    /**
     * Built once in init, so every call to login() sends the same auth code and verifier.
     */
    @JvmField
    var mutation: OAuth2LoginMutation

    init {
        val authCode = params.authCode()
        val codeVerifier = params.codeVerifier()

        val avatarSize = params.avatarSize()

        // Falls back to the 320 size when no avatar size was requested
        val rawSize = avatarSize?.value() ?: AvatarSize.SIZE_320.value()

        // An unrecognized raw size maps to the generated enum's unknown entry instead of throwing.
        val imageSize = ImageSize.safeValueOf(rawSize)

        mutation = OAuth2LoginMutation(authCode, codeVerifier, imageSize)
    }

    /** The name the login workflow uses for [login]. */
    suspend fun execute(): LoginResult = login()

    /**
     * Executes the login mutation.
     * @return A [LoginResult] with the resulting status and, on success, the account data.
     */
    suspend fun login(): LoginResult {
        return try {
            val response = client.execute(mutation)
            // GraphQL errors take precedence, and any data sent alongside them is ignored.
            if (!response.hasErrors()) {
                val data = response.data?.oauth2Login
                // Taken from the response even without errors so the failure event can still carry
                // a code.
                val errorCode = ResponseErrors.errorCode(response)

                // Only the OAuth2LoginSuccess member counts as success. A null payload or any
                // other type name ends as INTERNAL_ERROR.
                if (data != null && data.__typename == OAuth2LoginSuccess.type.name) {
                    val critical = data.onOAuth2LoginSuccess
                    // Parsing runs only once the critical fields are confirmed. Otherwise the
                    // result is MISSING_FIELDS with no account data.
                    if (AccountDataParser.hasCriticalFields(
                            critical.account.accountData
                        )) {
                        val accountData = AccountDataParser.parse(critical.account.accountData)
                        Log.d(TAG, "onLoginSuccess: accountData: $accountData")
                        LoginResult(CommonStatus.OK, accountData)
                    } else {
                        Log.e(TAG, "Login failed: missing critical fields $data")
                        failure(CommonStatus.statusNgpLoginMissingFieldsError, errorCode, null)
                    }
                } else {
                    Log.e(TAG, "Login failed: unknown return type: ${data?.__typename}")
                    failure(CommonStatus.INTERNAL_ERROR, errorCode, null)
                }
            } else {
                Log.e(TAG, "Login failed: ${response.errors}")
                // The errors are wrapped in an exception so their text reaches the stack trace
                // logged with the failure event.
                failure(CommonStatus.INTERNAL_ERROR, ResponseErrors.errorCode(response), DefaultApolloException(response.errors.toString()))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.e(TAG, e, "Exception during ${mutation.name()}")
            // Only ApolloNetworkException maps to NETWORK_ERROR. Any other exception, including
            // one from parsing, becomes INTERNAL_ERROR.
            val status = if (e is ApolloNetworkException) {
                CommonStatus.statusNetworkError
            } else {
                CommonStatus.INTERNAL_ERROR
            }
            failure(status as Status, null, e)
        }
    }

    /**
     * Every failed login passes through here. One auth ErrorOccurred event is logged, and the
     * returned result carries only the status.
     */
    private fun failure(
        status: Status,
        graphQLErrorCode: String?,
        exception: Exception? = null
    ): LoginResult {
        logger.logEvent(
            ErrorOccurred(
                graphQLErrorCode,
                ErrorType.auth,
                requestId,
                ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    false,
                    Log.getStackTraceString(exception),
                    null
                ),
                gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        return LoginResult(status)
    }
    companion object {
        private const val TAG = "nf_OAuth2LoginRequest"
    }
}

/** The login's result (the same as the password login's). */
typealias LoginResult = com.netflix.mediaclient.service.user.signup.LoginResponse

/** The OAuth2 parameters under the names this request reads: the code, the verifier (the PKCE state) and the icon size. */
private fun LoginParams.OAuth2LoginParams.authCode() = authCode
private fun LoginParams.OAuth2LoginParams.codeVerifier() = state
private fun LoginParams.OAuth2LoginParams.avatarSize() = profileIconSize
private fun AvatarSize.value() = rawValue

/** The mutation's answer under the names this request reads. */
private val OAuth2LoginMutation.Data.oauth2Login get() = oAuth2Login
private val OAuth2LoginMutation.OAuth2Login.onOAuth2LoginSuccess get() = onOAuth2LoginOutcome
private val OAuth2LoginMutation.Account.accountData get() = accountFields
