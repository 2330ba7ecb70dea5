package com.netflix.games

/**
 * A result with the tag of the server response it came from (its trace id), null when no response
 * was involved.
 */
class TaggedResult<T>(val result: NetflixResult<T>, val tag: String?)
