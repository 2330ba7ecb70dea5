/*
 * Exposes the Nrts API as a service agent by handing work to one NrtsManager that is built on
 * first access. Initialization starts that manager and then reports success. Channel JSON, topic
 * subscriptions, subscription activity and events all pass straight through to the manager. The
 * default context runs on the IO dispatcher under a SupervisorJob, so one failing child coroutine
 * does not cancel its siblings.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.nrts.api.Nrts
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsMessage
import com.netflix.mediaclient.service.nrts.api.NrtsSubscriptionInfo
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

class NrtsAgent(
    context: PlatformClientContext,
    channelsJson: List<String>,
    private val config: NrtsConfig,
    clLogger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
) : ServiceAgent(context, channelsJson, clLogger), Nrts {
    /**
     * Copied from config once at construction, so assigning it later does not change
     * config.enabled.
     */
    var enabled = config.enabled

    /**
     * Lazy, so the manager and its callbacks are built on first use, which is normally the start
     * call in doInit.
     */
    private val nrtsManager: NrtsManager by lazy { createNrtsManager() }

    private fun createNrtsManager() = NrtsManager(
        NrtsCallbacks(this),
        config,
        this
    )

    override fun doInit() {
        Log.d("nf_nrts_agent", "doInit " + this.hashCode())
        nrtsManager.start()
        // Runs after start returns, so init is reported as OK only once the manager has been
        // started.
        initCompleted(CommonStatus.OK)
    }

    override val agentName: String =
        "NrtsAgent"

    override fun handleChannelJson(channelJson: String) {
        nrtsManager.handleChannelJson(channelJson)
    }

    override fun subscribe(topic: NrtsTopic): Flow<NrtsMessage> {
        return nrtsManager.subscribe(topic)
    }

    override fun getActivity(): Flow<NrtsSubscriptionInfo> {
        return nrtsManager.subscriptions
    }

    override fun getScope(): Flow<NrtsEvent> =
        nrtsManager.events

    companion object
}
