/*
 * Sends a guest-account sign-up mutation for userId and turns the reply into a
 * GuestAccount.Result. createGuestAccount, also reachable through execute, runs the mutation with
 * user tokens and reads the flow state and account fields through the private extension functions
 * at the end of the file. It returns Success only when the flow state's mode typename matches
 * GuestAccountCreated, guest accounts are not disabled for the context, and account fields are
 * present. Every other outcome becomes a Failure with a status and whatever flow state was read.
 * An exception becomes a Failure with a network or generic status and no flow state.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.apollographql.apollo.api.ObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.SignedOut
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.mediaclient.service.user.GuestAccountConfig
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation as NgpSignupGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AssetSize
import com.netflix.nfgsdk.internal.graphql.data.type.GuestAccountCreated

/**
 * Creates a guest account through the NGP signup service.
 */
class NgpCreateGuestAccountRequest(
    @JvmField var context: Context,
    @JvmField var client: GraphQlClient,
    @JvmField var userId: String,
) {

    /** The name the guest account creator uses for [createGuestAccount]. */
    suspend fun execute(): GuestAccount.Result = createGuestAccount()

    /**
     * This method does not switch dispatcher itself, so it runs wherever the caller's coroutine
     * runs.
     */
    suspend fun createGuestAccount(): GuestAccount.Result {
        try {
            Log.i("nf_guestaccount_create", "making ngpSignupGuestAccount call")
            // The mutation always asks for SQUARE_320 assets and sends the constructor's userId.
            val mutation = NgpSignupGuestAccountMutation(AssetSize.SQUARE_320, userId)
            val response = client.execute(mutation, addUserTokens = true)

            val flowState = response.data?.ngpSignupGuestAccount()?.signupFlowState()
            // isCreated is false whenever data, the guest-account payload or the flow state is
            // null, because null never equals the type name.
            val isCreated = flowState?.state()?.typename() == GuestAccountCreated.type().name
            val accountFields = response.data?.ngpSignupGuestAccount()?.account()?.accountFields()
            val ownerGuid = accountFields?.ownerGuid()

            Log.d("nf_guestaccount_create", "making call response: %s", response)
            // When guest accounts are disabled for the context, even a created account falls
            // through to the generic failure below rather than the missing-data one.
            if (isCreated && !GuestAccountConfig.isGuestAccountDisabled(context)) {
                // ownerGuid() returns a non-null String, so ownerGuid is null only when
                // accountFields is null.
                if (accountFields != null && ownerGuid != null) {
                    Log.i(
                        "nf_guestaccount_create",
                        "suceess, owenerGuid: $ownerGuid, accountFields: $accountFields"
                    )
                    return GuestAccount.Result.Success.of(flowState, accountFields)
                }
                Log.d(GuestAccount.logTag, "NgpCreateGuestAccountRequest is missing data")
                // The account was created but the response has no account fields, so the flow
                // state is kept with the missing-data status.
                return GuestAccount.Result.Failure(CommonStatus.statusNgpCreateGuestAccountResponseMissingData, flowState)
            }
            Log.i("nf_guestaccount_create", "account is not created")
            return GuestAccount.Result.Failure(CommonStatus.statusNgpCreateGuestAccountFailure, flowState)
        } catch (e: Exception) {
            Log.d("nf_guestaccount_create", "Exception ${e.localizedMessage}")
            val statusResult: StatusCode =
                when (e) {
                    is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                    else -> StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE
                }
            return GuestAccount.Result.Failure(NetflixStatus(statusResult), null)
        }
    }

    companion object
}

/** The guest account the sign-up creates, as this request reports it. */
object GuestAccount {
    /**
     * Holds the same tag string the request's log calls use inline.
     */
    const val logTag = "nf_guestaccount_create"

    /**
     * Sealed with two subclasses, so a when over a Result needs only the Success and Failure
     * branches.
     */
    sealed class Result {
        /**
         * Success always holds account fields but may lack a flow state, and accountData is
         * rebuilt from the fields through AccountHelper on every read.
         */
        class Success(val signupFlowState: SignupFlowState?, val accountFields: AccountFields) : Result() {
            /** The created account, as the sign-in steps store it. */
            val accountData: AccountData get() = AccountHelper.toAccountData(accountFields)

            companion object {
                // Same as calling the constructor with the same two arguments.
                fun of(signupFlowState: SignupFlowState?, accountFields: AccountFields) = Success(signupFlowState, accountFields)
            }
        }

        /**
         * signupFlowState is null when an exception ended the request.
         */
        class Failure(val status: Status, val signupFlowState: SignupFlowState?) : Result()
    }
}

/** The mutation's answer under the names this request reads. */
private fun NgpSignupGuestAccountMutation.Data.ngpSignupGuestAccount(): NgpSignupGuestAccountMutation.NgpSignupGuestAccount? = ngpSignupGuestAccount
/**
 * These wrappers expose the generated properties as calls, so the chains in createGuestAccount
 * read as function calls.
 */
private fun NgpSignupGuestAccountMutation.NgpSignupGuestAccount.signupFlowState(): SignupFlowState = signupFlowState
private fun NgpSignupGuestAccountMutation.NgpSignupGuestAccount.account(): NgpSignupGuestAccountMutation.Account? = account
private fun NgpSignupGuestAccountMutation.Account.accountFields(): AccountFields = accountFields
/**
 * What createGuestAccount calls the state is the flow's mode, whose typename decides isCreated.
 */
private fun SignupFlowState.state(): SignupFlowState.Mode = mode
private fun SignupFlowState.Mode.typename(): String = __typename
private fun AccountFields.ownerGuid(): String = ownerGuid
private fun SignedOut.Companion.type(): ObjectType = type
