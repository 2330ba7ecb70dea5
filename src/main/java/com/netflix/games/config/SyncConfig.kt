package com.netflix.games.config

/**
 * Whether cloud save may reach the server now, as the slot operations ask it (remote sync,
 * upload): the network monitor.
 */
typealias SyncConfig = com.netflix.games.connectivity.NetworkMonitor
typealias UploadPolicy = com.netflix.games.connectivity.NetworkMonitor
