/*
 * Switches the active profile by sending a SwitchProfileMutation through the GraphQL client and
 * mapping the union-typed reply to a ProfileSwitchResult. The reply's __typename picks the branch.
 * A success with a non-empty player id yields OK with a ProfileInfo. A failure payload becomes a
 * status through ErrorStatusMapper, which passes the call on to NgpStatusMapper. A missing payload
 * or unknown type is mapped as UNKNOWN__. Every failure path, including exceptions other than
 * cancellation, ends in errorResult, which logs an ErrorOccurred event before building a result
 * with no profile. The private extensions at the end give the generated mutation fields the names
 * this request reads.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.login.NgpStatusMapper
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SwitchProfileMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchError
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchSuccess
import kotlin.coroutines.cancellation.CancellationException

/**
 * accessToken is used only to build the mutation, and a null token is sent as an empty string.
 */
class ProfileSwitchRequest(
    private val profileId: String,
    accessToken: String?,
    private val graphQlClient: GraphQlClient
) {
    private val mutation: SwitchProfileMutation

    init {
        // The mutation is built once, so it holds the gamePlaySessionId read at construction, and
        // execute does not see any later change to it.
        mutation = SwitchProfileMutation(profileId, accessToken ?: "", NetflixPlatformProvider.gamePlaySessionId)
    }

    suspend fun execute(): ProfileSwitchResult {
        try {
            // switchProfile() may return null; then typename() is null too and the else branch
            // handles it.
            val profileSwitch = graphQlClient.execute(mutation, profileGuid = profileId, addUserTokens = true)
                .dataAssertNoErrors.switchProfile()
            // The reply is matched against the schema names of the generated ProfileSwitchSuccess
            // and ProfileSwitchError types, and any other name falls to else.
            return when (profileSwitch?.typename()) {
                ProfileSwitchSuccess.type.name -> {
                    val success = profileSwitch?.onProfileSwitchSuccess()
                    if (success != null) {
                        val playerId = success.player()?.id()
                        // A success reply whose player id is null or empty, e.g. "", is treated as
                        // a failure with statusMslSwitchProfileFailed rather than returning a
                        // profile.
                        if (!playerId.isNullOrEmpty()) {
                            // The token stored in ProfileInfo comes from the success payload, not
                            // from the accessToken passed to the constructor.
                            ProfileSwitchResult(
                                CommonStatus.OK,
                                ProfileInfo(success.gamerProfile().id(), success.authToken().token(), playerId)
                            )
                        } else {
                            Log.error(
                                "nf_ProfileSwitchRequest",
                                "Profile switch failed: ${CommonStatus.statusMslSwitchProfileFailed}"
                            )
                            errorResult(CommonStatus.statusMslSwitchProfileFailed)
                        }
                    } else {
                        Log.error("nf_ProfileSwitchRequest", "Profile switch failed: ${profileSwitch?.typename()}")
                        // The typename says success but the success fields are absent, so there is
                        // nothing to map and the failure is reported as UNKNOWN__ with no message.
                        errorResult(ErrorStatusMapper.toStatus(ProfileErrorCode.UNKNOWN__, null))
                    }
                }

                ProfileSwitchError.type.name -> {
                    val errorFields = profileSwitch?.onProfileSwitchError()
                    if (errorFields != null) {
                        Log.error(
                            "nf_ProfileSwitchRequest",
                            "Profile switch failed: ${errorFields.code()}, ${ProfileSwitchError.type.name}"
                        )
                        // Both the server's reason code and its localized string go to the mapper,
                        // so the resulting status can carry the server's message.
                        errorResult(ErrorStatusMapper.toStatus(errorFields.code(), errorFields.message()))
                    } else {
                        Log.error("nf_ProfileSwitchRequest", "Profile switch failed: ${profileSwitch?.typename()}"            )
                        errorResult(ErrorStatusMapper.toStatus(ProfileErrorCode.UNKNOWN__, null))
                    }
                }

                else -> {
                    Log.error(
                        "nf_ProfileSwitchRequest",
                        "Profile switch failed: ${profileSwitch?.typename()}"
                    )
                    errorResult(ErrorStatusMapper.toStatus(ProfileErrorCode.UNKNOWN__, null))
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch, so a cancelled coroutine is not
            // logged or returned as a failed switch.
            throw e
        } catch (e: Exception) {
            // The default is MSL_SWITCH_PROFILE_FAILED, and only ApolloNetworkException changes
            // it, to NET_GENERAL_NETWORK_ERROR.
            var statusCode = StatusCode.MSL_SWITCH_PROFILE_FAILED
            e.printStackTrace()
            Log.error("nf_ProfileSwitchRequest", e.toString())
            if (e is ApolloNetworkException) {
                statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
            }
            return errorResult(NetflixStatus(statusCode))
        }
    }

    data class ProfileInfo(
        val gamerProfileId: String,
        val accessToken: String,
        val playerId: String
    ) {
        /** The switched profile's ids, as the profile switcher copies them into the profile. */
        fun gamerProfileId(): String = gamerProfileId
        fun gamerAccessToken(): String = accessToken
        fun ucid(): String = playerId

        override fun toString(): String =
            "ProfileInfo {gamerProfileId=$gamerProfileId, accessToken=$accessToken, playerId:$playerId}"
    }

    data class ProfileSwitchResult(
        val status: Status,
        val profileInfo: ProfileInfo?,
        val localizedMessage: String? = null
    ) {
        /** The result under the names the profile switcher reads. */
        fun status(): Status = status
        /**
         * The !! throws when profileInfo is null, which holds for every result built by
         * errorResult, so callers must check status() before calling this.
         */
        fun switchedProfile(): ProfileInfo = profileInfo!!
        fun message(): String? = localizedMessage
    }

    /**
     * Logs the failure as an ErrorOccurred event of type profile, then wraps the status in a
     * result with no profile.
     */
    private fun errorResult(status: Status): ProfileSwitchResult {
        // The event's ErrorDetails puts the numeric status value first and its name second,
        // alongside the current game play session id and SDK type.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.profile,
                null,
                ErrorDetails(
                    status.getStatusCode().getValue().toString(),
                    status.getStatusCode().name,
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        // The localized message is copied only when status.isValid() is true; otherwise the
        // result's message is null.
        return ProfileSwitchResult(
            status,
            null,
            if (status.isValid()) status.localizedMessage() else null
        )
    }

    companion object
}

/** Maps a profile switch failure to its status (see NgpStatusMapper). */
object ErrorStatusMapper {
    /**
     * Used for every in-response failure except the missing-player-id case, which uses
     * statusMslSwitchProfileFailed directly.
     */
    fun toStatus(code: ProfileErrorCode, message: SwitchProfileMutation.LocalizedString?): Status =
        NgpStatusMapper.switchProfileStatus(code, message)
}

/** The switch mutation's answer, read under the names this request uses. */
private fun SwitchProfileMutation.Data.switchProfile() = ngpProfileSwitch
private fun SwitchProfileMutation.NgpProfileSwitch.typename() = __typename
private fun SwitchProfileMutation.NgpProfileSwitch.onProfileSwitchSuccess() = onNGPProfileSwitchSuccess
private fun SwitchProfileMutation.NgpProfileSwitch.onProfileSwitchError() = onNGPProfileSwitchFailure
private fun SwitchProfileMutation.OnNGPProfileSwitchSuccess.player() = ngpAuthenticatedUser
private fun SwitchProfileMutation.OnNGPProfileSwitchSuccess.gamerProfile() = ngpProfile
private fun SwitchProfileMutation.OnNGPProfileSwitchSuccess.authToken() = accessToken
private fun SwitchProfileMutation.NgpAuthenticatedUser.id(): String = id
private fun SwitchProfileMutation.NgpProfile.id(): String = id
private fun SwitchProfileMutation.AccessToken.token(): String = token
private fun SwitchProfileMutation.OnNGPProfileSwitchFailure.code() = reason
private fun SwitchProfileMutation.OnNGPProfileSwitchFailure.message() = localizedString
