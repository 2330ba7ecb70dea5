package com.netflix.games.events

/**
 * The logger that the social UI agent hands to its events tracker and use cases.
 */
interface GameEventLogger
