/*
 * Translates error codes from NGP GraphQL operations into NetflixStatus values for the limit,
 * access, SSO-renewal and profile-switch flows. Each mapper picks a StatusCode with a when
 * expression. The string-keyed mappers fall back to a generic failure code for any unrecognized
 * value, while the profile-switch mapper matches the SwitchProfileErrorCode enum. When a server
 * message is supplied, the limit, access and switch mappers attach it as the status detail and
 * mark it for display; renewStatus never carries a message.
 */
package com.netflix.mediaclient.service.user.login

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.nfgsdk.internal.graphql.data.SwitchProfileMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileErrorCode

object NgpStatusMapper {

    @JvmStatic
    fun limitStatus(errorCode: String?, message: String?): NetflixStatus {
        // Matching is exact and case-sensitive, and a null errorCode falls into else:
        // limitStatus(null, null) yields NGP_LIMIT_ERROR_UNKNOWN_ACTION with no detail.
        val status =  when (errorCode) {
            "NO_SLOTS_AVAILABLE" -> NetflixStatus(StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE)
            "TOKENS_EXCEEDED" -> NetflixStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)
            "ONLINE_SLOTS_EXCEEDED" -> NetflixStatus(StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED)
            else -> NetflixStatus(StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION)
        }

        // A non-null message becomes the detail and turns showMessage on; e.g. ("TOKENS_EXCEEDED",
        // "Try later") gives NGP_LIMIT_TOKENS_EXCEEDED showing "Try later".
        message?.let {
            status.setDetail(it)
            status.setShowMessage(true)
        }

        return status
    }

    @JvmStatic
    fun accessStatus(errorCode: String, message: String?): NetflixStatus {
        // Unlike limitStatus, errorCode is non-null here, so a Java caller passing null fails at
        // the call; any unknown string maps to NGP_ACCESS_DENIED_UNKNOWN_ACTION.
        val status = when (errorCode) {
            "NEEDS_SIGNUP" -> NetflixStatus(StatusCode.NGP_ACCESS_NEEDS_SIGNUP)
            "LOGOUT_SUGGESTED" -> NetflixStatus(StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED)
            "PROFILE_BANNED" -> NetflixStatus(StatusCode.NGP_ACCESS_PROFILE_BANNED)
            "PROFILE_WARNED" -> NetflixStatus(StatusCode.NGP_ACCESS_PROFILE_WARNED)
            "APP_UPDATE_REQUIRED" -> NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
            "GAME_SUNSET" -> NetflixStatus(StatusCode.NGP_ACCESS_GAME_SUNSET)
            "FORCE_LOGOUT" -> NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT)
            "PROFILE_SUSPENDED" -> NetflixStatus(StatusCode.NGP_ACCESS_PROFILE_SUSPENDED)
            "PROFILE_RESELECTION_REQUIRED" -> NetflixStatus(StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED)
            else -> NetflixStatus(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
        }

        message?.let {
            status.setDetail(it)
            status.setShowMessage(true)
        }

        return status
    }

    @JvmStatic
    fun renewStatus(errorCode: String): NetflixStatus {
        // Only two codes are distinguished; every other string is a generic
        // RENEW_SSO_TOKEN_FAILURE, and no message is attached.
        return when (errorCode) {
            "TOKEN_INVALID" -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_INVALID)
            "TOKEN_ACTIVE" -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_ACTIVE)
            else -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE)
        }
    }

    @JvmStatic
    fun switchProfileStatus(errorCode: SwitchProfileErrorCode, message: SwitchProfileMutation.LocalizedString?): NetflixStatus {
       // The when has no else branch, so it must list every SwitchProfileErrorCode constant;
       // adding a constant to that enum stops this from compiling until it is mapped here.
       val status = when (errorCode) {
            SwitchProfileErrorCode.PASSPORT_NOT_AVAILABLE -> NetflixStatus(StatusCode.PASSPORT_NOT_AVAILABLE)
            SwitchProfileErrorCode.PASSPORT_INVALID -> NetflixStatus(StatusCode.PASSPORT_INVALID)
            SwitchProfileErrorCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED -> NetflixStatus(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED)
            SwitchProfileErrorCode.PROFILE_ACCESS_PIN_INCORRECT -> NetflixStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT)
            SwitchProfileErrorCode.UNEXPECTED_INTERNAL_FAILURE -> NetflixStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE)
            SwitchProfileErrorCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER -> NetflixStatus(StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER)
            SwitchProfileErrorCode.CUSTOMER_LOOKUP_FAILURE -> NetflixStatus(StatusCode.CUSTOMER_LOOKUP_FAILURE)
            SwitchProfileErrorCode.CUSTOMER_NOT_FOUND -> NetflixStatus(StatusCode.CUSTOMER_NOT_FOUND)
            SwitchProfileErrorCode.GAMER_ID_CREATION_FAILURE -> NetflixStatus(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE)
            SwitchProfileErrorCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD -> NetflixStatus(StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD)
            SwitchProfileErrorCode.AUTHORIZATION_FAILURE -> NetflixStatus(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
            SwitchProfileErrorCode.PROFILE_NOT_MATURE_ENOUGH -> NetflixStatus(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)
            // These three codes, including UNKNOWN__, collapse into the single
            // MSL_SWITCH_PROFILE_FAILED status.
            SwitchProfileErrorCode.PROFILE_ACCCESS_PIN_INCORRECT,
            SwitchProfileErrorCode.FAILED_TO_CREATE_GAMER_ACCESS_TOKEN,
            SwitchProfileErrorCode.UNKNOWN__ -> NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)
            SwitchProfileErrorCode.PROFILE_DELETED -> NetflixStatus(StatusCode.SWITCH_PROFILE_DELETED)
        }

        // The detail comes from the localized string's value, so a LocalizedString whose value is
        // null leaves the status without a detail and leaves showMessage unchanged.
        message?.message()?.let {
            status.setDetail(it)
            status.setShowMessage(true)
        }

        return status
    }
}

/** The failure's message text (the switch mutation carries it as a localized string). */
private fun SwitchProfileMutation.LocalizedString.message(): String? = value
