package com.netflix.games.events

import com.netflix.games.logging.Logger

/**
 * The logger that the social UI agent hands to its events tracker and use cases.
 */
interface GameEventLogger : Logger
