package com.netflix.games.social

/**
 * The social agent of the platform: the [SocialManager] that holds the current user's social
 * data, its event handlers and the social network API.
 */
interface SocialAgent : SocialManager
