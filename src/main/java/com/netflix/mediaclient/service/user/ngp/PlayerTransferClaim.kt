/*
 * Runs the claim-player-transfer GraphQL mutation for one profile and turns the outcome into a
 * NetflixResult that holds either the server's success message or an error code and text. claim
 * sends the request first. It then checks test switches, read through PlayerTransferUtils with the
 * Context, and only when none is set does it look at the response's __typename to pick a branch.
 * Each error branch logs through PlayerTransferUtils.logTransferError with the stored transferType
 * before returning, while thrown Apollo failures return without logging. Private extension
 * properties at the end rename the generated mutation's fields to the names the branches read.
 */
package com.netflix.mediaclient.service.user.ngp

import android.content.Context
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.transfer.PlayerTransferUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PlayerTransferClaimMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ClaimPlayerTransferInput
import com.netflix.nfgsdk.internal.graphql.data.type.GuestInfoMissingError
import com.netflix.nfgsdk.internal.graphql.data.type.GuestProfileMissingError
import com.netflix.nfgsdk.internal.graphql.data.type.MemberInfoMissingError
import com.netflix.nfgsdk.internal.graphql.data.type.TransferClaimError
import com.netflix.nfgsdk.internal.graphql.data.type.TransferClaimSuccess

/**
 * Claims a player transfer and maps the server response to a [NetflixResult].
 */
class PlayerTransferClaim(
    private val context: Context,
    private val metricsClient: GraphQlClient,
    private val profileId: String,
    private val transferType: TransferType
) {
    /**
     * Suspends for the network call. The codes are -1 for test failures, empty data and
     * non-network Apollo failures; -5101 for missing guest info or guest profile; -5102 for
     * missing member info; -5103 for claim errors and unrecognised types; and -7 for network
     * failures.
     */
    suspend fun claim(): NetflixResult<String> {
        try {
            // Any ApolloException raised by the request or by dataAssertNoErrors is handled by the
            // catch at the end of the method.
            val response = metricsClient
                        .execute(PlayerTransferClaimMutation(ClaimPlayerTransferInput(profileId)))
                .dataAssertNoErrors
            val responseData =  response.claimPlayerTransfer

            return when {
                // The test switches are checked before the response is read, so the mutation has
                // already been sent when one of them forces an error; they are tested in this
                // order and the first one set wins.
                PlayerTransferUtils.isFailureForced(context) -> {
                    // For Transfer Test - return error
                    PlayerTransferUtils.logTransferError(transferType, -1, "Transfer call failed due to test configuration")
                    return NetflixResult.withError(-1, "Transfer call failed due to test configuration")
                }
                PlayerTransferUtils.isGuestInfoMissingForced(context) -> {
                    // For Transfer Test - return error
                    PlayerTransferUtils.logTransferError(transferType, -5101, "PLAYER_TRANSFER_GUEST_INFO_MISSING")
                    return NetflixResult.withError(-5101, "PLAYER_TRANSFER_GUEST_INFO_MISSING")
                }
                // A forced guest-profile failure reports the same -5101 code and text as missing
                // guest info.
                PlayerTransferUtils.isGuestProfileMissingForced(context) -> {
                    // For Transfer Test - return error
                    PlayerTransferUtils.logTransferError(transferType, -5101, "PLAYER_TRANSFER_GUEST_INFO_MISSING")
                    return NetflixResult.withError(-5101, "PLAYER_TRANSFER_GUEST_INFO_MISSING")
                }
                PlayerTransferUtils.isMemberInfoMissingForced(context) -> {
                    // For Transfer Test - return error
                    PlayerTransferUtils.logTransferError(transferType, -5102, "PLAYER_TRANSFER_MEMBER_INFO_MISSING")
                    return NetflixResult.withError(-5102, "PLAYER_TRANSFER_MEMBER_INFO_MISSING")
                }
                PlayerTransferUtils.isClaimErrorForced(context) -> {
                    // For Transfer Test - return error
                    PlayerTransferUtils.logTransferError(transferType, -5103, "PLAYER_TRANSFER_CLAIM_ERROR")
                    return NetflixResult.withError(-5103, "PLAYER_TRANSFER_CLAIM_ERROR")
                }
                responseData == null -> {
                    PlayerTransferUtils.logTransferError(transferType, -1, "Empty response from server")
                    return NetflixResult.withError(-1, "Empty response from server")
                }
                // Branches compare __typename with each generated type's name; only the branch
                // that matches reads its own fragment, through the aliases below.
                responseData.__typename == TransferClaimSuccess.type.name -> {
                    // The success message may be null when the success fragment is absent; it is
                    // wrapped as String? and then cast to the declared NetflixResult<String>.
                    return NetflixResult.withData<String?>(responseData.onTransferClaimSuccess?.result) as NetflixResult<String>
                }
                responseData.__typename == GuestInfoMissingError.type.name -> {
                    val message = responseData.onGuestInfoMissingError?.message ?: "PLAYER_TRANSFER_GUEST_INFO_MISSING"
                    PlayerTransferUtils.logTransferError(transferType, -5101, message)
                    return NetflixResult.withError(-5101, message)
                }
                responseData.__typename == GuestProfileMissingError.type.name -> {
                    val message = responseData.onGuestProfileMissingError?.message ?: "PLAYER_TRANSFER_GUEST_INFO_MISSING"
                    PlayerTransferUtils.logTransferError(transferType, -5101, message)
                    return NetflixResult.withError(-5101, message)
                }
                responseData.__typename == MemberInfoMissingError.type.name -> {
                    val message = responseData.onMemberInfoMissingError?.message ?: "PLAYER_TRANSFER_MEMBER_INFO_MISSING"
                    PlayerTransferUtils.logTransferError(transferType, -5102, message)
                    return NetflixResult.withError(-5102, message)
                }
                // Example: a TransferClaimError answer whose message is null yields
                // withError(-5103, "PLAYER_TRANSFER_CLAIM_ERROR"), and the same pair is logged.
                responseData.__typename == TransferClaimError.type.name -> {
                    val message = responseData.onTransferClaimError?.message ?: "PLAYER_TRANSFER_CLAIM_ERROR"
                    PlayerTransferUtils.logTransferError(transferType, -5103, message)
                    return NetflixResult.withError(-5103, message)
                }
                else -> {
                    // Any other __typename is treated as a claim error, with -5103 and a fixed
                    // message.
                    PlayerTransferUtils.logTransferError(transferType, -5103, "unknown error response from server")
                    return NetflixResult.withError(-5103, "unknown error response from server")
                }
            }
        } catch (ex: ApolloException) {
            // A network failure gives -7 and any other ApolloException gives -1; the exception's
            // localized message, possibly null, becomes the error text, and logTransferError is
            // not called on this path.
            return NetflixResult.withError(if (ex is ApolloNetworkException) -7 else -1, ex.localizedMessage)
        }
    }
}

/** The claim mutation's answer under the names this request reads. */
private val PlayerTransferClaimMutation.Data.claimPlayerTransfer get() = claimGuest
/**
 * Each error alias points at a differently named generated fragment: guest info missing reads
 * onGuestPlayerNotFound, guest profile missing reads onGuestPlayerIsRegisteredMember, member info
 * missing reads onCurrentPlayerIsAGuestError, and claim error reads onClaimGuestError.
 */
private val PlayerTransferClaimMutation.ClaimGuest.onTransferClaimSuccess get() = onClaimGuestSuccess
private val PlayerTransferClaimMutation.ClaimGuest.onGuestInfoMissingError get() = onGuestPlayerNotFound
private val PlayerTransferClaimMutation.ClaimGuest.onGuestProfileMissingError get() = onGuestPlayerIsRegisteredMember
private val PlayerTransferClaimMutation.ClaimGuest.onMemberInfoMissingError get() = onCurrentPlayerIsAGuestError
private val PlayerTransferClaimMutation.ClaimGuest.onTransferClaimError get() = onClaimGuestError
/**
 * The value returned on success is the success fragment's message field.
 */
private val PlayerTransferClaimMutation.ClaimGuestSuccess.result get() = message
