package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.util.FeatureConfig

object ProfileSwitchWorkflowFactory {
    @JvmStatic
    fun create(
        userAgent: UserAgentImpl,
        msl: MslAgent,
        logger: LoggingAgent
    ): ProfileSwitchWorkflow {
        // The flag is read from the app context on each call. Both workflows receive the same
        // three collaborators.
        return if (FeatureConfig.isEnabled(userAgent.appContext)) {
            ConfiguredProfileSwitchWorkflow(userAgent, msl, logger)
        } else {
            DefaultProfileSwitchWorkflow(userAgent, msl, logger)
        }
    }
}
