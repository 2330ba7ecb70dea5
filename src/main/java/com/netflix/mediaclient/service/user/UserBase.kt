package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.msl.MslAgent

/**
 * Base for user-agent helpers; exposes the user agent and the objects taken from it to subclasses.
 */
abstract class UserBase(
    protected val userAgent: UserAgentImpl,
    protected val msl: MslAgent,
    protected val logger: ClLogger
) {
    protected val reader: UserAgentState = userAgent.getUserAgentState()
    protected val collector: SystemMetricsCollector = userAgent.getLatestDiff()
    /**
     * Property initializers run in declaration order, so reader must stay above this; each new
     * instance calls addMetricsCollector once.
     */
    protected val collectorName: String = reader.addMetricsCollector()
    protected val appContext: Context = userAgent.appContext
}

/** The names the user agent's workflows use for this base. */
typealias UserAgentWorkflow = UserBase
typealias AbstractLoginWorkflow = UserBase
typealias BaseUserAgent = UserBase
typealias AgentBase = UserBase
typealias SignupWorkflow = UserBase
