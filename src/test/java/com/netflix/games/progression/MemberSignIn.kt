/*
 * Signs a member in for the progression tests. start() boots the SDK through GameHost and grants
 * the account access on GameHost.server. It then sends the headless login broadcast, waits until
 * the user agent leaves NotSignedIn, sends the profile switch and waits for a successful
 * login-complete broadcast. switchProfile follows the same send-then-poll pattern for a later
 * switch. completed() reads Robolectric's record of sent broadcasts, so every result is taken from
 * the latest recorded intent of an action.
 */
package com.netflix.games.progression

import android.content.Intent
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import org.robolectric.Shadows.shadowOf

/** The game started with the stand-in's member signed in on the first profile, as the headless login does. */
object MemberSignIn {
    /**
     * The profile guid sent with the profile switch in start(); the achievement tests read stored
     * and server state under it.
     */
    const val PROFILE = "ACCT-MEMBER-1"

    fun start(): NetflixGames {
        val app = GameHost.app
        val games = GameHost.startSdk()
        // Access is granted before the login broadcast is sent, so the account already has it when
        // login runs.
        GameHost.server.accounts().grantAccess()
        val agents = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager
        val userAgent = agents.getAgent(UserAgent::class.java)!!
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "member@example.com").putExtra("password", "correct-horse"))
        // The profile switch is sent only after the user agent reports a state other than
        // NotSignedIn.
        check(GameHost.idleUntil { userAgent.userState != UserAgent.UserState.NotSignedIn }) { "not signed in" }
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH").putExtra("profileGuid", PROFILE))
        check(GameHost.idleUntil { completed("com.netflixgames.HEADLESS_LOGIN_COMPLETE") != null })
        check(completed("com.netflixgames.HEADLESS_LOGIN_COMPLETE")!!.getBooleanExtra("success", false)) { "no access" }
        return games
    }

    /** The player switches to another profile of the account (as the headless profile switch does). */
    fun switchProfile(profileGuid: String) {
        // Counts completions rather than looking for one, because completions from start() or an
        // earlier switch are already recorded; waiting for the count to rise ensures the success
        // flag read below comes from this switch.
        val switches = { shadowOf(GameHost.app).broadcastIntents.count { it.action == "com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE" } }
        val before = switches()
        GameHost.app.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH").putExtra("profileGuid", profileGuid))
        check(GameHost.idleUntil { switches() > before })
        check(completed("com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE")!!.getBooleanExtra("success", false)) { "not switched" }
    }

    /**
     * Returns the most recent broadcast with that action, or null if none was sent.
     */
    fun completed(action: String): Intent? = shadowOf(GameHost.app).broadcastIntents.lastOrNull { it.action == action }

    /**
     * Exposes GameHost.await so tests can import it as MemberSignIn.await.
     */
    fun <T> await(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> = GameHost.await(call)
}
