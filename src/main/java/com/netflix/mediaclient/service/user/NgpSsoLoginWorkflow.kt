/*
 * Logs a user in with a single sign-on token read from shared storage. loginWithSsoToken suspends
 * on the storage reader's callback through SsoBlobCallback, then stops with NO_SSO_TOKEN if no
 * token came back. Otherwise signInWithToken runs SsoTokenLoginAction, signs in with the account
 * data it returns and records a success or failure event on the ClLogger. On success it also sets
 * the logged-in preference. The Status returned comes from whichever step decided the outcome.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.DeviceAuthStorage as NgpSsoStoreReader
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.workflow.SsoTokenLoginAction
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Shared storage based Single Sign On login workflow
 */
class NgpSsoLoginWorkflow(
    agent: UserAgentImpl,
    msl: MslAgent,
    private val store: NgpStoreApi,
    logger: ClLogger
)  : BaseUserAgent(agent, msl, logger) {

    /**
     * Suspends until the reader calls onSsoBlobRead, so the result depends on that callback firing
     * once.
     */
    suspend fun loginWithSsoToken(): Status {
        Log.debug("nf_userAgent_FlowNgpSso", "${tag()} execute:: starting NgpSsoLoginWorkflow")
        // read the SSO blob from shared storage
        val ssoBlob = suspendCoroutine<NgpStoreApi.NgpSsoStoreBlob?> { continuation ->
            NgpSsoStoreReader.readSsoBlob(tag(), store, SsoBlobCallback(continuation))
        }
        // Null either when no blob was read or when the blob holds no token; both cases lead to
        // the same early return.
        val ssoToken = ssoBlob?.ssoToken

        if (ssoToken == null) {
            Log.error(
                "nf_userAgent_FlowNgpSso",
                "%s onSsoTokenReadFromSharedStorage:: no sso token in shared storage, user will need to sign in manually!",
                tag()
            )
            // Returns before the MSL registry or the logger is touched, so a missing token leaves
            // no temporary profile id behind.
            return CommonStatus.NO_SSO_TOKEN
        }

        Log.debug(
            "nf_userAgent_FlowNgpSso",
            "${tag()} onSsoTokenReadFromSharedStorage:: SSO token found, try consuming it"
        )

        // set a temporary profile id
        agent().profileStore().mslRegistry().setProfileId("TEMP_PROFILE_ID")

        return signInWithToken(ssoToken)
    }

    /**
     * Has three outcomes: OK after a full sign-in, the sign-in status when signing in with account
     * data fails, or the action's own status when the action gives no usable account data.
     */
    private suspend fun signInWithToken(token: String): Status {
        val action = SsoTokenLoginAction(token, agent().currentAppLanguage, mslAgent().mslClient(), clLogger())
        // Sets the placeholder profile id in the MSL registry before action.execute(), so the
        // registry already has an id while the token request runs.
        agent().profileStore().mslRegistry().setProfileId("TEMP_PROFILE_ID")

        val accountResult = action.execute()

        // Both conditions must hold before account data is used; either one failing sends control
        // to the last branch.
        if (accountResult.status == CommonStatus.OK && accountResult.accountData != null) {
            Log.debug("nf_userAgent_FlowNgpSso", "onSsoLogin got account data")
            val loginResult = signInWithAccountData(accountResult.accountData!!)
            if (loginResult == CommonStatus.OK) {
                Log.debug("nf_userAgent_FlowNgpSso", "${tag()} onSsoLogin:: sign in success! Start profile gate!")
                Log.info("nf_userAgent_FlowNgpSso", "${tag()} notifyAndLogCLSsoSuccess")
                clLogger().logEvent(SignInSucceeded(AuthType.sso))
                // Written only on this success path; neither failure path changes the preference.
                PreferenceUtils.putBooleanPref(agent().appContext, "nf_user_status_loggedin", true)
                return CommonStatus.OK
            }
            Log.warn("nf_userAgent_FlowNgpSso", "${tag()}onSsoLogin:: sign in failed. User will need to sign in manually!")
            Log.info("nf_userAgent_FlowNgpSso", "${tag()} notifyAndLogCLSsoFailed $loginResult")
            // ErrorDetails carries the failed status code's enum name and its numeric value as a
            // string, so logged failures can be grouped by code.
            clLogger().logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        loginResult.statusCode.name,
                        loginResult.statusCode.value.toString(),
                        false,
                        null,
                        null
                    ),
                    AuthType.sso
                )
            )
            // Returns the status from signInWithAccountData rather than a generic failure, so the
            // caller sees the exact reason.
            return loginResult
        }

        // On this path the logger gets no SignedInFailedWithErrors event; instead the login
        // callback is told through the onNgpSSOLoginFailed event.
        Log.error("nf_userAgent_FlowNgpSso", "${tag()} can not sign in using SSO token! ${accountResult.status}")
        loginCallback().notifyEvent("onNgpSSOLoginFailed")
        return accountResult.status
    }

    /**
     * Adapts the storage reader's callback to a coroutine continuation and resumes with whatever
     * blob it gets, including null.
     */
    class SsoBlobCallback(private val continuation: Continuation<NgpStoreApi.NgpSsoStoreBlob?>) :
        NgpSsoStoreReader.Callback {
        override fun onSsoBlobRead(blob: NgpStoreApi.NgpSsoStoreBlob?) {
            continuation.resumeWith(Result.success(blob))
        }
    }

    companion object {}
}

/** The name the user agent uses for this workflow. */
typealias SsoLoginTask = NgpSsoLoginWorkflow
