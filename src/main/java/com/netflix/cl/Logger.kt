package com.netflix.cl

import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.SessionListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The client-logging entry point. Until start() hands it a platform it is disabled: it records
 * nothing and returns null or false. Each discrete event, session start and session end is
 * numbered, stamped with the platform's time and the innermost open session, given the contexts
 * added at that moment under "contexts" and queued as JSON. flush() hands the queue as one batch to
 * the sender, which the logging agent sets to deliver batches to the client-logging endpoint;
 * until then the events stay queued.
 */
object Logger {
    private var platform: NetflixAppPlatform? = null
    private var lastId = 0L
    private val contexts = LinkedHashMap<Long, CLContext>()
    private val sessions = LinkedHashMap<Long, Session>()
    private val sessionListeners = CopyOnWriteArrayList<SessionListener>()
    private val queue = ArrayList<JSONObject>()

    @JvmStatic
    @Volatile
    var sender: ((List<JSONObject>) -> Unit)? = null

    @JvmStatic
    @Synchronized
    fun start(platform: NetflixAppPlatform) {
        this.platform = platform
    }

    @JvmStatic
    fun isDisabled(): Boolean = platform == null

    /**
     * The context replaces any context of the same class added before. The id returned removes it.
     */
    @JvmStatic
    @Synchronized
    fun addContext(context: CLContext): Long? {
        if (isDisabled()) return null
        contexts.values.removeAll { it.javaClass == context.javaClass }
        return (++lastId).also { contexts[it] = context }
    }

    @JvmStatic
    @Synchronized
    fun removeContext(id: Long) {
        contexts.remove(id)
    }

    @JvmStatic
    @Synchronized
    fun logEvent(event: DiscreteEvent): Long? = record(event, null)

    /**
     * The event is marked with its channel and the queue is flushed at once.
     */
    @JvmStatic
    fun logPriorityEvent(event: DiscreteEvent, channel: String): Long? =
        synchronized(this) { record(event, channel) }.also { flush() }

    @JvmStatic
    @Synchronized
    fun startSession(session: Session): Long? {
        val id = record(session, null) ?: return null
        sessions[id] = session
        sessionListeners.forEach { it.onStartSession(session) }
        return id
    }

    @JvmStatic
    @Synchronized
    fun endSession(id: Long?): Boolean = getSession(id)?.let { endSession(SessionEnded(it)) } ?: false

    @JvmStatic
    @Synchronized
    fun cancelSession(id: Long?): Boolean = getSession(id)?.let { endSession(SessionCanceled(it)) } ?: false

    /**
     * Ends the session that sessionEnded names; false when that session is not open.
     */
    @JvmStatic
    @Synchronized
    fun endSession(sessionEnded: SessionEnded): Boolean {
        val session = sessionEnded.session
        if (isDisabled() || session.id?.let { sessions.remove(it) } == null) return false
        record(sessionEnded, null)
        sessionListeners.forEach { it.onEndSession(session, sessionEnded) }
        return true
    }

    @JvmStatic
    @Synchronized
    fun getSession(id: Long?): Session? = id?.let { sessions[it] }

    /**
     * The latest open session of the class with the given simple name.
     */
    @JvmStatic
    @Synchronized
    fun getExclusiveSession(name: String): Session? = sessions.values.lastOrNull { it.javaClass.simpleName == name }

    @JvmStatic
    fun existExclusiveSession(name: String): Boolean = getExclusiveSession(name) != null

    @JvmStatic
    fun addSessionListeners(listener: SessionListener) {
        sessionListeners.add(listener)
    }

    @JvmStatic
    fun flush() {
        val sender = sender ?: return
        val batch = synchronized(this) { ArrayList(queue).also { queue.clear() } }
        if (batch.isNotEmpty()) sender(batch)
    }

    private fun record(event: Event, channel: String?): Long? {
        val platform = platform ?: return null
        val id = ++lastId
        event.id = id
        if (event.time == null) event.time = platform.getCurrentTimeInMs()
        if (event.parentId == null) event.parentId = sessions.keys.lastOrNull()
        try {
            val json = event.toJSONObject()
            json.put("contexts", JSONArray(contexts.values.map { it.toJSONObject() }))
            json.putOpt("channel", channel)
            queue.add(json)
            val localLogger = platform.getLocalLogger()
            if (localLogger.isDebug()) localLogger.debug("Logged %s", json)
        } catch (e: JSONException) {
            platform.getErrorReporter().logHandledException("Failed to log ${event.javaClass.simpleName}", e)
        }
        return id
    }
}
