package com.netflix.mediaclient.service

/**
 * The agent that handles the SDK's network requests, under the name the crash reporting uses.
 */
typealias NetworkRequestHandler = com.netflix.mediaclient.service.network.NetworkAgent
