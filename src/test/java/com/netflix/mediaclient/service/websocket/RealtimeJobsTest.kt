/*
 * Login and subscription run as async coroutines on the IO dispatcher while GameHost.idleUntil
 * keeps the app moving. Each Deferred is read with getCompleted only after it is done.
 */
package com.netflix.mediaclient.service.websocket

import com.google.gson.JsonObject
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.impl.NrtsAgent
import com.netflix.mediaclient.service.nrts.impl.NrtsParametersJsonImpl
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.nrts.model.TopicEvent
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The real-time jobs once a player signs in: the websocket opens to the server and authenticates
 * with its access token, and an NRTS topic's pushed event reaches its subscriber.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class RealtimeJobsTest {
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun theSignedInPlayersSocketAuthenticatesAndATopicsEventArrives() {
        GameHost.startSdk()
        val agents = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager
        val user = agents.getAgent(UserAgent::class.java)!!
        val login = CoroutineScope(Dispatchers.IO).async { user.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }
        // getCompleted is reached only when isCompleted is true, because && short-circuits.
        assertTrue(GameHost.idleUntil { login.isCompleted } && login.getCompleted().status.isSucceeded())

        val sockets = GameHost.server.webSockets()
        assertTrue("socket authenticated", GameHost.idleUntil { sockets.hasAuthenticatedSocket() })

        // The topic is parameterised by the signed-in profile's guid, so it can only be built
        // after the login has set currentProfileGuid.
        val topic = NrtsTopic("gaming.test.topic", NrtsParametersJsonImpl(JSONObject().put("profileGuid", user.currentProfileGuid)))
        val event = CoroutineScope(Dispatchers.IO).async { agents.getAgent(NrtsAgent::class.java)!!.subscribe(topic).first() }
        // publish is repeated until it returns a positive count, so the event is not sent before
        // the subscription has reached the server. The first such event completes the subscriber's
        // first().
        assertTrue("subscribed", GameHost.idleUntil { sockets.publish(topic.name, JsonObject().apply { addProperty("score", 7) }) > 0 })
        assertTrue(GameHost.idleUntil { event.isCompleted })

        // The first event must be a TopicData whose payload carries the published score of 7; any
        // other event kind fails the cast.
        assertEquals(7, (event.getCompleted() as TopicEvent.TopicData).data.value.getInt("score"))
    }
}
