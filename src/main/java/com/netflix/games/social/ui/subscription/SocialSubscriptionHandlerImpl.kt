package com.netflix.games.social.ui.subscription

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.impl.NrtsParametersJsonImpl as UcidPayload
import com.netflix.mediaclient.service.nrts.model.NrtsTopic as SubscriptionRequest
import com.netflix.mediaclient.service.nrts.model.TopicResult as SubscriptionState
import com.netflix.mediaclient.service.nrts.model.TopicEvent
import com.netflix.mediaclient.service.nrts.api.Nrts as TopicSubscriber
import com.netflix.games.social.ui.nrts.NrtsTopic as Topics
import com.netflix.games.social.ui.nrts.SocialNrtsEventHandler as ProfileProvider
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * Subscribes the current player to the NRTS topics and hands every received event to
 * [TopicEventRouter], or to [ProfileProvider] when the router does not take it.
 */
class SocialSubscriptionHandlerImpl(
    private val userAgent: UserAgent,
    private val profileProvider: ProfileProvider,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineName("SocialSubscriptionHandlerImpl")
) : SocialSubscriptionHandler, CoroutineScope {

    companion object {
        private const val TAG = "nf_socialSubscriptionHandler"
    }

    /** Topic names from [Topics]. */
    private val topicNames: List<String> = Topics.topics().map { it.topicName() }

    private val lock = Any()
    private val topicFlows: ConcurrentHashMap<String, Flow<TopicEvent>> = ConcurrentHashMap()
    private var subscribed = false
    private var currentPlayerId: String? = null
    private val eventRouter = TopicEventRouter()
    private var collectEventsJob: Job? = null
    private var subscriptionStateJob: Job? = null

    override fun subscribe(source: String) {
        launch { synchronized(lock) {
            val playerId = userAgent.currentPlayerId

            // A different player id while subscribed means the profile switched; a missing player
            // id (null) also counts as a change once one was stored.
            if (subscribed && currentPlayerId != playerId) {
                // Profile switched: unsubscribe, then subscribe again
                Log.d(TAG, "Profile switch detected, resubscribing. Old: $currentPlayerId, New: $playerId")

                unsubscribe()
                // unsubscribe() leaves this flag unchanged, so it is reset here to let the fresh
                // subscription below run.
                subscribed = false
            } else if (subscribed) {
                Log.d(TAG, "Already subscribed to Topics with same profile, skip source: $source")
                return@launch
            }

            Log.d(TAG, "Subscribe to Topics source: $source")

            // Cancel the jobs of the previous subscription
            collectEventsJob?.cancel()
            collectEventsJob = null
            subscriptionStateJob?.cancel()
            subscriptionStateJob = null

            // A null platform, registry or agent makes the cast throw, which ends only this
            // coroutine because the scope uses a SupervisorJob.
            val nrts = NetflixPlatformProvider.netflixPlatform
                ?.getAgentRegistry()
                ?.getAgentByName("NrtsAgent") as TopicSubscriber

            // Without a player id no topic is subscribed and the router is not started, yet the
            // handler still counts as subscribed.
            playerId?.let { pid ->
                currentPlayerId = pid
                topicNames.forEach { topicName ->
                    synchronized(lock) {
                        topicFlows[topicName] = nrts.subscribe(buildRequest(topicName, pid))
                    }
                }
                eventRouter.start(topicNames)
            }
            subscribed = true
            // Must run after the map is filled, since collectEvents() snapshots topicFlows once
            // when it launches.
            collectEvents()
            // Observe the subscription state for diagnostics
            collectSubscriptionState(nrts)
        } }
    }

    override fun unsubscribe() { synchronized(lock) {
        Log.d(TAG, "Unsubscribing from topics, currentPlayerId: $currentPlayerId")
        collectEventsJob?.cancel()
        collectEventsJob = null

        val nrts = NetflixPlatformProvider.netflixPlatform
            ?.getAgentRegistry()
            ?.getAgentByName("NrtsAgent") as TopicSubscriber
        topicNames.forEach { topicName ->
            synchronized(lock) {
                // Topics never subscribed, for example after a null player id or a second
                // unsubscribe, are not sent to the agent.
                // The agent ends a topic's subscription once its flow has no collector left, so
                // cancelling the collectors above unsubscribes.
                if (topicFlows.containsKey(topicName)) {
                    topicFlows.remove(topicName)
                }
            }
        }
        // The subscribed flag stays true, so a later subscribe() sees a changed player id and
        // resubscribes.
        currentPlayerId = null
    } }

    override fun collectEvents() {
        Log.d(TAG, "collectEvents alreadyOn: ${collectEventsJob != null}")
        if (collectEventsJob != null) return
        // One collector per topic; awaitAll keeps this job alive until every flow ends, and
        // cancelling it stops all of them.
        collectEventsJob = launch {
            // Collect the events of every subscribed topic, one coroutine per topic
            val flows = synchronized(lock) { topicFlows.toMap() }
            flows.entries
                .map { (topicName, flow) ->
                    async {
                        flow.collect { event ->
                            Log.d(TAG, "Received event $event for topic $topicName")
                            // Let the router handle the event first
                            val routed = eventRouter.route(topicName, event)
                            if (!routed) {
                                profileProvider.notify(topicName, event)
                            }
                        }
                    }
                }.awaitAll()
        }
    }

    /**
     * Collect subscription state changes for diagnostics.
     */
    private fun collectSubscriptionState(nrts: TopicSubscriber) {
        if (subscriptionStateJob != null) return
        subscriptionStateJob = launch {
            // This job is not cancelled by unsubscribe(), so it keeps logging across
            // subscriptions.
            nrts.getActivity().collect { state ->
                when (state) {
                    is SubscriptionState.Success ->
                        Log.d(TAG, "Subscription successful! topic: ${state.topicName}")
                    is SubscriptionState.Failure ->
                        Log.d(TAG, "Subscription failed topic: ${state.topicName}")
                }
            }
        }
    }

    /** Build a [SubscriptionRequest] for [topicName] with the player id as UCID payload. */
    private fun buildRequest(topicName: String, playerId: String?): SubscriptionRequest {
        val json = JSONObject().apply {
            put("ucid", playerId)
        }
        return SubscriptionRequest(topicName, UcidPayload(json))
    }
}
