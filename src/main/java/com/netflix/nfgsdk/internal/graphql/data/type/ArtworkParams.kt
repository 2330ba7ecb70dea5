package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// ArtworkParams (Input type)
data class ArtworkParams(
    val artworkType: Optional<ArtworkType?> = Optional.Absent,
    val format: Optional<ImageFormat?> = Optional.Absent,
    val formats: Optional<List<ImageFormat>?> = Optional.Absent,
    val dimension: Optional<Request?> = Optional.Absent,
    val features: Optional<ArtworkFeatures?> = Optional.Absent
) {
    /**
     * Names the schema input ArtworkParams. format holds a single value and formats holds a list.
     * Each prints inside its Optional wrapper.
     */
    override fun toString(): String =
        "ArtworkParams(artworkType=$artworkType, format=$format, formats=$formats, dimension=$dimension" +
            ", features=$features)"
}
