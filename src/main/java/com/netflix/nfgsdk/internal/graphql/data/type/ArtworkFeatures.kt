package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The features of an ArtworkParams input, with the fields ErrorFactory sets: the artwork style and
 * two flags. An Absent field is left out of the request.
 */
data class ArtworkFeatures(
    val style: Optional<ArtworkStyle?> = Optional.Absent,
    val forceThrowChannel: Optional<Boolean?> = Optional.Absent,
    val forceEdgeError: Optional<Boolean?> = Optional.Absent,
)

/** The artwork dimension input (width, height, strategies) under the name ErrorFactory gives it. */
typealias ArtworkSize = Request
