/*
 * Keeps a list of the open NavigationLevel sessions, filled by a SessionListener registered once
 * through Logger. Sessions are recorded only after initListener has run.
 */
package com.netflix.cl.util

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

/**
 * Follows the open NavigationLevel sessions; the current level is the latest one still open.
 */
object NavigationLevelCollector {
    /**
     * Kept in start order; remove drops the first equal entry, so the last element is the most
     * recently started level that is still open.
     */
    private val levels = ArrayList<NavigationLevel>()
    private var listening = false

    private val listener = object : SessionListener {
        override fun onStartSession(session: Session) {
            if (session is NavigationLevel) synchronized(this@NavigationLevelCollector) { levels.add(session) }
        }

        override fun onEndSession(session: Session, sessionEnded: SessionEnded) {
            if (session is NavigationLevel) synchronized(this@NavigationLevelCollector) { levels.remove(session) }
        }
    }

    @JvmStatic
    @Synchronized
    fun initListener() {
        // The flag makes repeat calls harmless, so the listener is added to Logger only once.
        if (!listening) {
            listening = true
            Logger.addSessionListeners(listener)
        }
    }

    /**
     * Returns null if no level is open or initListener was never called.
     */
    @JvmStatic
    @Synchronized
    fun getCurrentNavigationLevel(): NavigationLevel? = levels.lastOrNull()
}
