/*
 * Builds an NgpLoginMutation once from the native login parameters and locale, runs it on the IO
 * dispatcher, and turns the server's answer into a LoginResult. login() executes the mutation with
 * user tokens and logs an ErrorOccurred event when the response carries GraphQL errors. It then
 * hands the ngpLogin payload to handleResult, which branches on its __typename. statusFor turns a
 * failure cause and optional server message into a Status, and both handleResult and reportErrors
 * use it. Apollo exceptions are caught and become network or bad-response results instead of
 * propagating.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.signup.LoginResponse as LoginResult
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessage
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailure
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.LoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A request class for the NGP login flow
 */
class LoginRequest(
    private val client: GraphQlClient,
    params: LoginParams.NativeLoginParams,
    private val locale: String,
) {
    /**
     * The mutation is built at construction, so every login() call on one instance sends the same
     * credentials, reCAPTCHA result, icon size and locale.
     */
    private val loginData: NgpLoginMutation = createLoginMutation(params)

    private fun handleResult(loginResponse: NgpLoginMutation.NgpLogin?): LoginResult {
        // A null payload comes from a response with no data or no ngpLogin field; it yields the
        // unknown-error status and no account.
        loginResponse ?: run {
            Log.d("nf_loginRequest", "Login failed: no data from server")
            return LoginResult(CommonStatus.statusNgpLoginUnknownError, null)
        }

        // The payload's __typename string is compared with each schema type's name, and a name
        // matching no branch falls to else.
        when (loginResponse.__typename) {
            LoginSuccess.type.name -> {
                // A success typename whose onLoginSuccess fragment is null still ends as an
                // unknown error through the elvis below.
                return loginResponse.onLoginSuccess?.let {
                    // Account data is built only when hasAllProfileData accepts the account
                    // fields; otherwise the result is the missing-fields status with no account.
                    if (AccountHelper.hasAllProfileData(it.account.accountFields)) {
                        val accountData = AccountHelper.toAccountData(it.account.accountFields)
                        Log.i("nf_loginRequest", "onLoginSuccess: accountData: $accountData")
                        LoginResult(CommonStatus.OK, accountData)
                    } else {
                        Log.d("nf_loginRequest", "Login failed: missing critical fields $loginResponse")
                        LoginResult(CommonStatus.statusNgpLoginMissingFieldsError, null)
                    }
                } ?: LoginResult(CommonStatus.statusNgpLoginUnknownError, null)
            }
            LoginFailure.type.name -> {
                return loginResponse.onLoginFailure?.let {
                    // The status code comes from the failure cause, and the optional server
                    // message becomes the detail text.
                    val status = statusFor(
                        it.cause,
                        it.message
                    )

                    Log.d(
                        "nf_loginRequest",
                        "Login failed: cause: ${it.cause.rawValue}, typename: ${loginResponse.__typename}, returned status: ${status.getStatusCode().name}"
                    )

                    LoginResult(status, null)
                } ?: LoginResult(CommonStatus.statusNgpLoginUnknownError, null)
            }
            // A bridge message returns status OK with no account, and passes the sign-up flow
            // state as the third value; that value is null when onNGPSignupRequired or its
            // flowState is absent.
            BridgeMessage.type.name -> {
                val signupData = loginResponse.onNGPSignupRequired
                Log.d(
                    "nf_loginRequest",
                    "Login onNGPSignupRequired: ${signupData?.flowState}, typename: ${loginResponse.__typename}, returned status: ${CommonStatus.statusUserSigninFailureSignupRequired.getStatusCode().name}"
                )
                return LoginResult(
                    CommonStatus.OK,
                    null,
                    signupData?.flowState?.signupFlowState
                )
            }
            else -> {
                Log.d("nf_loginRequest", "Login failed: unknown return type: ${loginResponse.__typename}")
                return LoginResult(CommonStatus.statusNgpLoginUnknownError, null, null)
            }
        }
    }

    /**
     * Login against the NGP service.
     *
     * @return [LoginResult]
     */
    suspend fun login(): LoginResult {
        // withContext moves the network call onto Dispatchers.IO, and the try or catch block's
        // last expression becomes login()'s result.
        return withContext(Dispatchers.IO) {
            try {
                val response = client.execute(
                    loginData,
                    addUserTokens = true
                )

                // GraphQL errors are only reported here, so handleResult still runs on whatever
                // data came back; a response with both errors and a success payload can return OK.
                if (response.hasErrors()) {
                    reportErrors(response)
                }

                this@LoginRequest.handleResult(response.data?.ngpLogin)
            } catch (e: ApolloException) {
                Log.d("nf_loginRequest", "ApolloException ${e.localizedMessage}")
                // An ApolloNetworkException maps to NET_GENERAL_NETWORK_ERROR, and every other
                // Apollo exception maps to USER_SIGNIN_AUI_DGS_BAD_RESPONSE.
                val statusResult: StatusCode =
                    when (e) {
                        is ApolloNetworkException -> StatusCode.NET_GENERAL_NETWORK_ERROR
                        else -> StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
                    }

                LoginResult(NetflixStatus(statusResult), null)
            }
        }
    }

    /** ============== Private ==============*/

    private fun createLoginMutation(params: LoginParams.NativeLoginParams) = NgpLoginMutation(
        LoginCredentials(
            params.id,
            params.password,
            Optional.presentIfNotNull(params.countryCode)
        ),
        // A reCAPTCHA answer is sent when the sign-in screen got one, or an error from it.
        if (params.recaptchaResponseToken != null || params.recaptchaError != null) {
            // A null token or error becomes an absent Optional, while the response time is always
            // present; for example, token "abc" with no error sends present("abc"), absent,
            // present(time).
            AcquisitionRecaptchaResult(
                Optional.presentIfNotNull(params.recaptchaResponseToken),
                Optional.presentIfNotNull(params.recaptchaError),
                Optional.present(params.recaptchaResponseTime)
            )
        } else {
            // With neither a token nor an error, the mutation gets null for the reCAPTCHA
            // argument.
            null
        },
        params.profileIconSize ?: ProfileIconSize.SIZE_320,
        locale
    )

    /**
     * Derives a status from the payload the same way handleResult does, so the logged event
     * carries a status code beside the raw error list.
     */
    private fun reportErrors(response: ApolloResponse<NgpLoginMutation.Data>) {
        if (response.hasErrors()) {
            val login = response.data?.ngpLogin
            // The unknown-error status stays when the payload is null or its typename is neither
            // success nor failure, which includes the bridge message.
            var status: Status = CommonStatus.statusNgpLoginUnknownError
            val typename = login?.__typename
            // A success payload logs status OK even though the response also had errors.
            if (typename == LoginSuccess.type.name) {
                status = CommonStatus.OK
            } else if (typename == LoginFailure.type.name) {
                val failure = login?.onLoginFailure
                if (failure != null) {
                    status = statusFor(failure.cause, failure.message)
                }
            }

            // The event records the status name, its numeric value as a string and the stringified
            // error list, tagged with the session id and SDK type from NetflixPlatformProvider.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.getStatusCode().name,
                        status.getStatusCode().getValue().toString(),
                        null,
                        response.errors.toString(),
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }
    }

    companion object {
        /**
         * Each listed cause maps to its own status code, and any cause not listed maps to the
         * default sign-in failure code.
         */
        private fun statusFor(errorType: LoginFailureCause, failureCause: NgpLoginMutation.Message?): Status {
            val statusCode = when (errorType) {
                LoginFailureCause.INCORRECT_USER_LOGIN_ID -> CommonStatus.statusUserSigninFailureIncorrectUserLoginId.getStatusCode()
                LoginFailureCause.INCORRECT_PASSWORD -> CommonStatus.statusUserSigninFailureIncorrectPassword.getStatusCode()
                LoginFailureCause.INACTIVE_SUBSCRIPTION -> CommonStatus.statusUserSigninFailureInactiveSubscription.getStatusCode()
                LoginFailureCause.THROTTLING -> CommonStatus.statusUserSigninThrottled.getStatusCode()
                LoginFailureCause.INELIGIBLE -> CommonStatus.statusUserSigninFailureIneligible.getStatusCode()
                LoginFailureCause.APP_UPDATE_REQUIRED -> CommonStatus.statusNgpAccessAppUpdateRequired.getStatusCode()
                LoginFailureCause.INCORRECT_PHONE_NUMBER -> CommonStatus.statusNgpLoginIncorrectPhoneNumber.getStatusCode()
                LoginFailureCause.UNKNOWN_ERROR -> CommonStatus.statusNgpLoginUnknownError.getStatusCode()
                LoginFailureCause.ACCOUNT_PASSWORD_NOT_SET -> CommonStatus.statusErrorAccountPasswordNotSet.getStatusCode()
                else -> CommonStatus.statusUserSigninFailureDefault.getStatusCode()
            }

            // The detail is set even when the message is null or blank; for example, "  " gives
            // setShowMessage(false) with detail "  ".
            val message = failureCause?.value
            val status = NetflixStatus(statusCode)
            // The message is only shown when the server sent a non-blank one
            status.setShowMessage(!message.isNullOrBlank())
            status.setDetail(message)
            return status
        }
    }
}
