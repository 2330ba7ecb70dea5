package com.netflix.mediaclient.service.deviceauth

/**
 * The device auth agent, as the agents that look it up in the registry name it.
 */
typealias DeviceAuthAgent = DeviceAuthManager
