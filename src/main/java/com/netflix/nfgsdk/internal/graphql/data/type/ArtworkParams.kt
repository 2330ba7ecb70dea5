package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// ArtworkParams (Input type)
data class ArtworkParams(
    val artworkType: Optional<eventAdded?> = Optional.Absent,
    val format: Optional<RequestResourceLocationType?> = Optional.Absent,
    val formats: Optional<List<RequestResourceLocationType>?> = Optional.Absent,
    val dimension: Optional<Request?> = Optional.Absent,
    val features: Optional<NetflixAppPlatformNetflixAppPlatformImpl?> = Optional.Absent
) {
    /**
     * Names the schema input ArtworkParams. format holds a single value and formats holds a list.
     * Each prints inside its Optional wrapper.
     */
    override fun toString(): String =
        "ArtworkParams(artworkType=$artworkType, format=$format, formats=$formats, dimension=$dimension" +
            ", features=$features)"
}
