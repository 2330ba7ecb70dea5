package com.netflix.games.social.ui.subscription

/**
 * Keeps the current player subscribed to the social NRTS topics: the social agent subscribes on
 * init and on profile changes, and events of the subscribed topics are collected until
 * unsubscribe.
 */
interface SocialSubscriptionHandler {
    fun subscribe(source: String)

    fun unsubscribe()

    fun collectEvents()
}
