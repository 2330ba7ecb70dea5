package com.netflix.mediaclient.service.user

import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The user's jobs on the platform's user agent, against the stand-in's accounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class UserJobsTest {
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    private fun userAgent(): UserAgent {
        GameHost.startSdk()
        return NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!
    }

    /** Runs a suspending call off the main thread while the main looper turns. */
    private fun <T> call(block: suspend () -> T): T {
        val answer = CoroutineScope(Dispatchers.IO).async { block() }
        check(GameHost.idleUntil { answer.isCompleted }) { "no answer" }
        return answer.getCompleted()
    }

    @Test
    fun signInWithGoodCredentialsAndRefuseBadOnes() {
        val user = userAgent()

        val refused = call { user.loginUser(LoginParams.NativeLoginParams("member@example.com", "wrong")) }
        assertFalse(refused.status.isSucceeded())
        assertFalse(user.isUserLoggedIn)

        val signedIn = call { user.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }
        assertTrue(signedIn.status.toString(), signedIn.status.isSucceeded())
        assertTrue(user.isUserLoggedIn)
        assertEquals("ACCT-MEMBER-1", user.accountGuid)
    }
}
