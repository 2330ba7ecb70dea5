package com.netflix.games.client

/**
 * The client that the achievements UI agent hands to its repositories and event sender.
 */
interface ApiClient
