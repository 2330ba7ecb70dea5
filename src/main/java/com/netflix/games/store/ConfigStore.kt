package com.netflix.games.store

/** Tells whether the configuration is fetched fresh: false when only a cached one can be had. */
fun interface ConfigStore {
    fun isSuccessful(): Boolean
}
