/*
 * Turns headless broadcast intents into account operations and answers each with a completion
 * broadcast. handle passes every received intent to handleIntent, which reads the extras and
 * fetches the UserAgent. It then runs a profile switch, login, logout or guest signup and sends
 * the matching *_COMPLETE action, echoing the caller's requestId. Login goes through
 * headlessLogin. That method pairs the UserAgent login with a PlayerAccessListener registered on
 * the access API, so the reply can carry a player id that only arrives by event.
 */
package com.netflix.games.internal.e

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

object LoginCommands : CommandHandler("nf_LoginCommands") {
    private const val ACTION_HEADLESS_LOGIN = "com.netflixgames.HEADLESS_LOGIN"
    private const val ACTION_HEADLESS_LOGOUT = "com.netflixgames.HEADLESS_LOGOUT"
    private const val ACTION_HEADLESS_PROFILE_SWITCH = "com.netflixgames.HEADLESS_PROFILE_SWITCH"
    private const val ACTION_HEADLESS_CREATE_GUEST_ACCOUNT = "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT"
    private const val ACTION_HEADLESS_LOGIN_COMPLETE = "com.netflixgames.HEADLESS_LOGIN_COMPLETE"
    private const val ACTION_HEADLESS_LOGOUT_COMPLETE = "com.netflixgames.HEADLESS_LOGOUT_COMPLETE"
    private const val ACTION_HEADLESS_PROFILE_SWITCH_COMPLETE = "com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE"
    private const val ACTION_HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE =
        "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE"

    /**
     * Only the four request actions get filters; the *_COMPLETE reply actions are not among them.
     */
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            ACTION_HEADLESS_LOGIN,
            ACTION_HEADLESS_LOGOUT,
            ACTION_HEADLESS_PROFILE_SWITCH,
            ACTION_HEADLESS_CREATE_GUEST_ACCOUNT
        ).map { IntentFilter(it) }
    }

    override suspend fun handle(
        context: Context,
        netflixPlatform: NetflixPlatform,
        intent: Intent
    ) {
        handleIntent(context, intent, netflixPlatform)
    }

    /**
     * Records ACCESS_GAINED events. accessGained becomes true and stays true, and playerId takes
     * the current player's id, which is null if getCurrent() returns null. Other event types and
     * callbacks are ignored, and the private setters mean only these events change the fields.
     */
    class PlayerAccessListener : EventHandler {
        var playerId: String? = null
            private set

        var accessGained: Boolean = false
            private set

        override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
            if (event.eventType() == PlayerAccessEventType.ACCESS_GAINED) {
                accessGained = true
                playerId = event.getCurrent()?.playerId
            }
        }

        override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {
        }

        override fun onNetflixUiShown() {}
        override fun onNetflixUiHidden() {}
    }

    /**
     * Returns the player id seen through access events, or null. The listener is registered before
     * loginUser, so an ACCESS_GAINED event fired during login is still recorded. It is
     * unregistered on both the failure path and the normal path.
     */
    private suspend fun headlessLogin(userAgent: UserAgent, email: String, password: String): String? {
        val playerAccessListener = PlayerAccessListener()
        NetflixGames.getInstance().getAccessApi().registerEventHandler(playerAccessListener)
        val loginParams = LoginParams.NativeLoginParams(
            email,
            password,
            profileIconSize = ImageSize.SIZE_320,
        )
        val response = userAgent.loginUser(loginParams)
        // On a failed login the wait is skipped. The returned id is null unless an ACCESS_GAINED
        // event already arrived.
        if (!response.status.isSucceeded()) {
            NetflixGames.getInstance().getAccessApi().unregisterEventHandler(playerAccessListener)
            return playerAccessListener.playerId
        }
        Log.d(tag, "Headless login user complete with " + response.status.toString())
        Log.d(tag, "Waiting for player access gained...")
        try {
            // Checks the flag every 100 ms for at most 10000 ms, about 100 checks. When time runs
            // out, withTimeout throws, the catch below logs it, and the method returns whatever
            // playerId the listener holds, usually null.
            withTimeout(10000) {
                while (!playerAccessListener.accessGained) {
                    delay(100)
                }
                Log.d(tag, "Player access gained with playerId " + playerAccessListener.playerId)
            }
        } catch (e: Exception) {
            Log.e(tag, e, "Timed out after 10000 milliseconds waiting for player access gained")
        }
        NetflixGames.getInstance().getAccessApi().unregisterEventHandler(playerAccessListener)
        return playerAccessListener.playerId
    }

    private suspend fun handleIntent(context: Context, intent: Intent, netflixPlatform: NetflixPlatform) {
        // Echoed unchanged in every reply so the sender can match replies to requests; null if the
        // extra is absent.
        val requestId = intent.getStringExtra("requestId")
        // Throws IllegalArgumentException before any action runs if the service manager returns no
        // UserAgent.
        val userAgent = requireNotNull(netflixPlatform.serviceManager.getAgent(UserAgent::class.java))
        when (intent.action) {
            ACTION_HEADLESS_PROFILE_SWITCH -> {
                // profileGuid is required and the !! throws if it is missing, while profilePin may
                // be null. Success means the status code is exactly OK, and ucid is null when the
                // result has no profile.
                val guid = intent.getStringExtra("profileGuid")!!
                val pin = intent.getStringExtra("profilePin")
                val result = userAgent.selectProfile(guid, pin)
                val profileSwitchIntent = Intent(ACTION_HEADLESS_PROFILE_SWITCH_COMPLETE)
                profileSwitchIntent.putExtra("success", result.status.statusCode == StatusCode.OK)
                profileSwitchIntent.putExtra("requestId", requestId)
                profileSwitchIntent.putExtra("ucid", result.profile?.ucid)
                context.sendBroadcast(profileSwitchIntent)
            }

            ACTION_HEADLESS_LOGIN -> {
                val email = intent.getStringExtra("email")!!
                val password = intent.getStringExtra("password")!!
                val playerId = headlessLogin(userAgent, email, password)
                // Success rests only on a non-null player id, not on the login status. A login
                // that succeeded but saw no ACCESS_GAINED event within 10 s is reported as failed.
                val success = playerId != null
                Log.d(tag, "Headless login success: $success, sending broadcast")

                val loginIntent = Intent(ACTION_HEADLESS_LOGIN_COMPLETE)
                loginIntent.putExtra("success", success)
                loginIntent.putExtra("requestId", requestId)
                loginIntent.putExtra("ucid", playerId)
                context.sendBroadcast(loginIntent)
            }

            ACTION_HEADLESS_LOGOUT -> {
                // The logout reply carries only requestId; the status is logged but not sent.
                val status = userAgent.logoutUser()
                Log.d(tag, "Headless logout ended with $status")

                val logoutIntent = Intent(ACTION_HEADLESS_LOGOUT_COMPLETE)
                logoutIntent.putExtra("requestId", requestId)
                context.sendBroadcast(logoutIntent)
            }

            ACTION_HEADLESS_CREATE_GUEST_ACCOUNT -> {
                // The reply is sent from the callback, so it can go out after handleIntent
                // returns. On success ucid is read from currentPlayerId at callback time; the
                // failure reply has no ucid.
                userAgent.signupCreateGuestAccount(object : UserAgent.NgpSignupStepCallback {
                    override fun onSignupStepSuccess(signupFlowState: SignupFlowState?) {
                        Log.d(tag, "Headless guest creation complete")

                        val guestIntent = Intent(ACTION_HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE)
                        guestIntent.putExtra("success", true)
                        guestIntent.putExtra("requestId", requestId)
                        guestIntent.putExtra("ucid", userAgent.currentPlayerId)
                        context.sendBroadcast(guestIntent)
                    }

                    override fun onSignupStepFail(status: Status, signupFlowState: SignupFlowState?) {
                        Log.d(tag, "Headless guest creation failed")

                        val guestIntent = Intent(ACTION_HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE)
                        guestIntent.putExtra("success", false)
                        guestIntent.putExtra("requestId", requestId)
                        context.sendBroadcast(guestIntent)
                    }
                })
            }
        }
    }
}
