package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.util.ConnectivityUtils

object ProfileSwitchWorkflowFactory {
    @JvmStatic
    fun create(
        userAgent: UserAgentImpl,
        msl: MslAgent,
        logger: LoggingAgent
    ): ProfileSwitchWorkflow {
        // Connectivity is checked on each call: online when the network is usable. Both workflows receive the same
        // three collaborators.
        return if (ConnectivityUtils.isNetworkUsable(userAgent.appContext)) {
            OnlineProfileSwitcher(userAgent, msl, logger)
        } else {
            OfflineProfileSwitcher(userAgent, msl, logger)
        }
    }
}

/** The names the user agent and the guest account creator use for this factory. */
typealias ProfileSelector = ProfileSwitchWorkflowFactory
typealias ProfileSelectorFactory = ProfileSwitchWorkflowFactory
