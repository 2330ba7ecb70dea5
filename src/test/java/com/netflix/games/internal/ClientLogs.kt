package com.netflix.games.internal

import com.google.gson.JsonObject
import com.netflix.cl.Logger

/**
 * The client-logging events that reached the stand-in: the SDK's queue is delivered (as the
 * logging agent does when the game goes to the background) and the events of [type] are read
 * back from the server, oldest first.
 */
object ClientLogs {
    fun events(type: String, atLeast: Int = 1): List<JsonObject> {
        var found = emptyList<JsonObject>()
        GameHost.idleUntil {
            Logger.flush()
            found = GameHost.server.clientLogs().flatMap { batch -> if (batch.isJsonArray) batch.asJsonArray.toList() else emptyList() }
                .map { it.asJsonObject }
                .filter { event -> event.getAsJsonArray("type")?.any { it.asString == type } == true }
            found.size >= atLeast
        }
        return found
    }
}
