package com.netflix.games.progression.achievements

import java.util.UUID

/** The id that ties together the events of one achievements call. */
internal object LifecycleId {
    fun generate(): String = UUID.randomUUID().toString()
}
