/*
 * Holds optional GraphQL input arguments for an artwork request. Every field is an Apollo Optional
 * that defaults to Absent, so a caller sets only the arguments it wants sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// ArtworkParams (Input type)
data class ArtworkParams(
    val eventType: Optional<ArtworkType?> = Optional.Absent,
    val format: Optional<ImageFormat?> = Optional.Absent,
    val supportedLocations: Optional<List<ImageFormat>?> = Optional.Absent,
    val request: Optional<Request?> = Optional.Absent,
    val netflixAppPlatform: Optional<ArtworkFeatures?> = Optional.Absent
) {
    /**
     * Prints each Optional wrapper rather than its unwrapped value, so an absent field and a
     * present null look different.
     */
    override fun toString(): String =
        "ArtworkParams(artworkType=$eventType, format=$format, formats=$supportedLocations, dimension=$request" +
            ", features=$netflixAppPlatform)"
}
