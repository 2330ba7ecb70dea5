package com.netflix.games.gameconfiguration.metrics

import com.netflix.games.NetflixResult

/** The experimentation config events of one request, told apart by its key. */
interface ConfigEventReporter {
    fun reportGetStart(key: String)

    fun reportGetEnd(result: NetflixResult<String>, duration: Long, key: String?)

    fun reportGetError(result: NetflixResult<String>, duration: Long, key: String?)
}
