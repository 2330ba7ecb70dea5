/*
 * Takes NRTS topic updates, sends each raw payload to the social web view when that is enabled,
 * and turns the payload into an NrtsEventData. It keeps only events addressed to the current
 * profile and passes them to one handler per topic. Each handler launches a coroutine on this
 * scope and then writes a relationship or presence change through eventsApi, or fetches,
 * invalidates or signals relationSet. initialize must run before notify, because it sets the
 * initialized flag and the three nullable collaborators that every handler reads.
 */
package com.netflix.games.social.ui.nrts

import android.content.Context
import com.netflix.games.internal.TimeSource
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialConfig
import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.webview.NrtsEventListener
import com.netflix.games.social.ui.webview.SocialWebView as SocialWebViewBridge
import com.netflix.mediaclient.Log
import com.netflix.games.social.ui.nrts.NrtsTopic as SocialEvent
import com.netflix.mediaclient.service.nrts.model.TopicEvent as NrtsTopicInfo
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Parses events received from NRTS and hands them to the SocialDatabaseEventsApi for
 * storing to database.
 *
 * Also calls SocialRelationSet invalidate / fetch to serve the cache of friend relations.
 */
@Suppress("UNCHECKED_CAST")
class SocialNrtsEventHandlerImpl(
    private val context: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO +
        SupervisorJob() + CoroutineName("SocialNrtsEventHandlerImpl")
) : SocialNrtsEventHandler, CoroutineScope {

    private val tag = "nf_SocialNrtsEventHandlerImpl"

    /**
     * Only initialize sets this flag. While it is false, notify drops each event after logging a
     * warning.
     */
    private var initialized = false
    /**
     * These stay null until initialize runs. Handlers reach them through safe calls, so a missing
     * collaborator quietly skips that step.
     */
    private var userAgent: UserAgent? = null
    private var eventsApi: SocialDatabaseEventsApi? = null
    private var relationSet: SocialRelationSet? = null

    /**
     * Receives the raw NRTS event data for the social web view
     */
    private val webViewListener: Lazy<NrtsEventListener> = lazy {
        // Built lazily, so the web view bridge is only looked up when the first payload is
        // forwarded, and only if the web view is enabled.
        SocialWebViewBridge.get(context)
    }

    override fun initialize(
        argUserAgent: UserAgent,
        argEventsApi: SocialDatabaseEventsApi,
        argSocialRelationSet: SocialRelationSet
    ) {
        // Calling initialize again replaces all three collaborators.
        initialized = true
        userAgent = argUserAgent
        eventsApi = argEventsApi
        relationSet = argSocialRelationSet
    }

    /**
     * Handles an NRTS event about an update in a subscribed topic.
     *
     * @param topic Target topic
     * @param topicInfo  Topic package message
     */
    override fun notify(
        topic: String,
        topicInfo: NrtsTopicInfo
    ) {
        // Events that arrive before initialize are not queued, so they are lost.
        if (!initialized) {
            Log.w(tag, "Not initialized,$topic, $topicInfo")
            return
        }

        // Forwarding comes before parsing and the profile check, so the web view also gets
        // payloads that the code below rejects.
        if (SocialConfig.isWebViewEnabled()) {
            (topicInfo as? NrtsTopicInfo.TopicData)
                ?.data
                ?.value
                ?.let { webViewListener.value.onNrtsEvent(it) }
        }

        (topicInfo as? NrtsTopicInfo.TopicData)?.let { it.data.value }
            ?.let {
                Log.d(tag, "getNrtsEventData: $it")

                // If the payload has no targetTopic, the subscribed topic name is used. Dispatch
                // below still matches on the topic argument.
                val targetTopic = it.optString("targetTopic", topic)
                // updatedAt falls back to the arrival time. takeIf turns the data into null when
                // either player id is empty, which ends handling. For example, a payload with
                // targetPlayerId "A" and playerId "" goes no further.
                NrtsEventData(
                    targetTopic,
                    targetPlayerId = it.optString("targetPlayerId"),
                    playerId = it.optString("playerId"),
                    updatedAt = it.optLong("updatedAt", TimeSource.currentTimeMillis())
                ).takeIf { data -> data.targetPlayerId.isNotEmpty() && data.playerId.isNotEmpty() }
            }?.let { eventData ->
                val socialEvent =
                    SocialEvent.values().find { topic.contains(it.topic) }

                // socialEvent above is the first NrtsTopic, in declaration order, whose topic
                // string is contained in topic, so among overlapping topic strings the earlier one
                // wins. It is null when none match. With no current profile, the event is dropped
                // without a log.
                userAgent?.currentProfile?.let { targetProfile ->
                    if (targetProfile.ucid != eventData.targetPlayerId) {
                        Log.d(tag, "got nrtsEvent for wrong profile")
                        // This return exits notify itself, because it sits inside inline let
                        // lambdas. An event for another profile's ucid is dropped.
                        return
                    }
                    // A null socialEvent, from a topic with no match, ends up in the else branch
                    // and is logged as an error.
                    when (socialEvent) {
                        SocialEvent.NRTS_TOPIC_BLOCKED ->
                            handleBlockedEvent(targetProfile.ucid, socialEvent, eventData)
                        SocialEvent.NRTS_TOPIC_UNBLOCKED ->
                            handleUnBlockedEvent(targetProfile.ucid, socialEvent, eventData)
                        SocialEvent.NRTS_TOPIC_INVITE_RECEIVED ->
                            handleInviteReceivedEvent(targetProfile.ucid, socialEvent, eventData)
                        SocialEvent.NRTS_TOPIC_INVITE_ACCEPTED ->
                            handleInviteAcceptedEvent(targetProfile.ucid, socialEvent, eventData)
                        SocialEvent.NRTS_TOPIC_INVITE_WITHDRAWN ->
                            handleInviteWithdrawnEvent(targetProfile.ucid, socialEvent, eventData)
                        SocialEvent.NRTS_TOPIC_FRIENDSHIP_REMOVED ->
                            handleFriendshipRemovedEvent(targetProfile.ucid, socialEvent, eventData)
                        // Presence also takes the raw topicInfo, because it reads presenceState
                        // and gameId, which NrtsEventData does not carry.
                        SocialEvent.NRTS_TOPIC_PRESENCE_EVENT ->
                            handlePresenceEvent(targetProfile.ucid, socialEvent, topicInfo, eventData)
                        else -> Log.e(tag, "Unhandled topic: $socialEvent, $eventData")
                    }
                }
            }
    }

    /**
     * Holds the parsed payload. targetPlayerId and playerId are never empty once notify accepts
     * the data.
     */
    data class NrtsEventData(
        val targetTopic: String,
        val targetPlayerId: String,
        val playerId: String,
        val updatedAt: Long
    )

    private fun handleBlockedEvent(
        targetProfileUcid: String,
        socialEvent: SocialEvent,
        nrtsEventData: NrtsEventData
    ) {
        Log.d(tag, "handleBlockedEvent: socialEvent: $socialEvent, eventData: $nrtsEventData")
        /**
         * The coroutine runs on this scope's IO dispatcher under a SupervisorJob, so notify
         * returns before the write. A failed handler coroutine does not cancel the others.
         */
        launch {
            // The elvis branch runs when eventsApi is null or the update yields null. In that case
            // the cached relation set is invalidated instead.
            eventsApi?.updateOnNrtsRelationEvent(
                targetProfileUcid,
                nrtsEventData.playerId,
                SocialRelationship.BLOCKED
            ) ?: run {
                relationSet?.invalidate()
            }
        }
    }

    private fun handleUnBlockedEvent(
        targetProfileUcid: String,
        socialEvent: SocialEvent,
        nrtsEventData: NrtsEventData
    ) {
        Log.d(tag, "handleUnBlockedEvent: socialEvent: $socialEvent, eventData: $nrtsEventData")
        launch {
            // Unblocking is stored as NONE, with the same invalidate fallback as blocking.
            eventsApi?.updateOnNrtsRelationEvent(
                targetProfileUcid,
                nrtsEventData.playerId,
                SocialRelationship.NONE
            ) ?: run {
                relationSet?.invalidate()
            }
        }
    }

    private fun handleInviteReceivedEvent(
        targetProfileUcid: String,
        socialEvent: SocialEvent,
        nrtsEventData: NrtsEventData
    ) {
        Log.d(tag, "handleInviteReceivedEvent: socialEvent: $socialEvent, eventData: $nrtsEventData")
        launch {
            // wasFetched is null when relationSet is absent.
            val wasFetched = relationSet?.fetch(nrtsEventData.playerId)
            // Only store the invite locally when fetching the relation did not succeed
            if (wasFetched == null || wasFetched.error != null) {
                // onRelationsChanged is signalled only when the write returns a non-null result.
                eventsApi?.updateOnNrtsRelationEvent(
                    targetProfileUcid,
                    nrtsEventData.playerId,
                    SocialRelationship.INCOMING_INVITE
                )?.let {
                    relationSet?.onRelationsChanged()
                }
            }
        }
    }

    private fun handleInviteAcceptedEvent(
        targetProfileUcid: String,
        socialEvent: SocialEvent,
        nrtsEventData: NrtsEventData
    ) {
        Log.d(tag, "handleInviteAcceptedEvent: socialEvent: $socialEvent, eventData: $nrtsEventData")
        launch {
            // The CONNECTED write starts after fetch returns, whatever fetch reported.
            relationSet?.fetch(nrtsEventData.playerId)
            eventsApi?.updateOnNrtsRelationEvent(
                targetProfileUcid,
                nrtsEventData.playerId,
                SocialRelationship.CONNECTED
            )
        }
    }

    private fun handleInviteWithdrawnEvent(
        targetProfileUcid: String,
        socialEvent: SocialEvent,
        nrtsEventData: NrtsEventData
    ) {
        // Only logs. The stored relation and the cache are left as they are.
        Log.d(tag, "todo handleInviteWithdrawnEvent: $nrtsEventData")
    }

    private fun handleFriendshipRemovedEvent(
        targetProfileUcid: String,
        socialEvent: SocialEvent,
        nrtsEventData: NrtsEventData
    ) {
        Log.d(tag, "handleFriendshipRemovedEvent: socialEvent: $socialEvent, eventData: $nrtsEventData")
        launch {
            // Same order as an accepted invite, but the relation is reset to NONE.
            relationSet?.fetch(nrtsEventData.playerId)
            eventsApi?.updateOnNrtsRelationEvent(
                targetProfileUcid,
                nrtsEventData.playerId,
                SocialRelationship.NONE
            )
        }
    }

    private fun handlePresenceEvent(
        targetProfileUcid: String,
        socialEvent: SocialEvent,
        topicInfo: NrtsTopicInfo,
        nrtsEventData: NrtsEventData
    ) {
        // Cannot fail: notify only reaches this handler after topicInfo matched
        // NrtsTopicInfo.TopicData.
        val eventData = topicInfo as NrtsTopicInfo.TopicData
        Log.d(tag, "handlePresenceEvent: topicData: $eventData, eventData: $nrtsEventData")
        eventData.data.value.let {
            // The match is exact and case-sensitive. "ONLINE" gives ONLINE, while "online", any
            // other value or a missing key gives OFFLINE.
            val presenceState = if (
                it.optString("presenceState") == "ONLINE") {
                PresenceStatus.ONLINE
            } else {
                PresenceStatus.OFFLINE
            }
            // A gameId of "42" becomes 42, while "abc" or a missing gameId becomes null, and the
            // null is passed through to the update.
            val gameId = it.optString("gameId").toIntOrNull()
            launch {
                // The payload's updatedAt, or the arrival time when it is absent, is stored with
                // the presence.
                eventsApi?.updateOnNrtsPresenceEvent(
                    targetProfileUcid,
                    nrtsEventData.playerId,
                    presenceState,
                    nrtsEventData.updatedAt,
                    gameId
                ) ?: run {
                    // When eventsApi is null or the update yields null, this player's relation is
                    // fetched again instead.
                    relationSet?.fetch(nrtsEventData.playerId)
                }
            }
        }
    }

}
