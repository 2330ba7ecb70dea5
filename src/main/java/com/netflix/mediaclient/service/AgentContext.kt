package com.netflix.mediaclient.service

/** The agents a start-up step of the user agent reads. */
typealias AgentContext = AgentRegistry
