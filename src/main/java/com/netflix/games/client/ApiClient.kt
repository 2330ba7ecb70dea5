package com.netflix.games.client

import com.netflix.games.connectivity.ConnectivityApi

/**
 * The client that the achievements UI agent hands to its repositories and event sender: they ask
 * it whether the device is online before they reach the server.
 */
interface ApiClient : ConnectivityApi
