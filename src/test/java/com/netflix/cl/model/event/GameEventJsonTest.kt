/*
 * Checks the JSON written by two client-log event models. An ErrorOccurred must write its enums by
 * name and leave null fields out. A session's SessionEnded event must refer to the session only by
 * its numeric id.
 */
package com.netflix.cl.model.event

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.cl.model.event.session.SessionEnded
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameEventJsonTest {
    @Test
    fun fieldsAreWrittenUnderTheirNamesWithEnumsByNameAndNullsLeftOut() {
        // The enum arguments are expected in the JSON by their names, identity and Android, and
        // the null arguments are expected to write no field.
        val json = ErrorOccurred(
            null,
            ErrorType.identity,
            "request-1",
            ErrorDetails("NETWORK_ERROR", "-7", false, null, arrayOf("login")),
            "play-1",
            GameSdkType.Android,
            null
        ).toJSONObject()

        val types = json.getJSONArray("type")
        // type is an array naming the event's kinds; it is read into a list so the order is
        // compared too.
        assertEquals(listOf("DiscreteEvent", "ErrorOccurred"), List(types.length()) { types.getString(it) })
        assertEquals("identity", json.getString("errorType"))
        assertEquals("Android", json.getString("gameType"))
        assertEquals("play-1", json.getString("playSessionId"))
        val error = json.getJSONObject("error")
        assertEquals("NETWORK_ERROR", error.getString("errorString"))
        assertEquals("login", error.getJSONArray("tags").getString(0))
        // has is false only for an absent key, so these checks fail if a null were written as JSON
        // null.
        assertFalse(error.has("stackTrace"))
        assertFalse(json.has("errorCode"))
        assertFalse(json.has("errorDetails"))
    }

    @Test
    fun anEndedSessionNamesTheSessionByItsIdNotItsFields() {
        // The id is set after construction, and the ended event must carry exactly this 7 as its
        // session value.
        val session = ProfileGuid("P1").apply { id = 7 }
        val started = session.toJSONObject()
        val ended = SessionEnded(session).toJSONObject()

        assertEquals(listOf("Session", "ProfileGuid"), types(started))
        assertEquals("P1", started.getString("profileGuid"))
        assertEquals(listOf("SessionEnded"), types(ended))
        assertEquals(7L, ended.getLong("session"))
        // The ended event must not copy the session's own fields such as profileGuid.
        assertFalse(ended.has("profileGuid"))
    }

    private fun types(json: JSONObject) = json.getJSONArray("type").let { t -> List(t.length()) { t.getString(it) } }
}
