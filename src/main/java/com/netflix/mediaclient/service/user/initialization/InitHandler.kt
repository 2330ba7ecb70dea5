package com.netflix.mediaclient.service.user.initialization

/**
 * One start-up step of the user agent, chosen from the last known user; it runs once the next
 * handler is set and reports its status to it.
 */
interface InitHandler {
    fun setNext(next: StatusHandler)
}

/** The name the user agent uses for its start-up steps. */
typealias UserAgentInitializer = InitHandler
