package com.netflix.games.social.ui.nrts

import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.mediaclient.service.nrts.model.TopicEvent
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Takes the social NRTS events of the current player: the social agent initializes it with the
 * user agent, the database that stores the events and the agent's relation set, and the
 * subscription handler hands it every event of the subscribed topics.
 */
interface SocialNrtsEventHandler {
    fun initialize(
        argUserAgent: UserAgent,
        argEventsApi: SocialDatabaseEventsApi,
        argSocialRelationSet: SocialRelationSet
    )

    fun notify(topic: String, topicInfo: TopicEvent)
}
