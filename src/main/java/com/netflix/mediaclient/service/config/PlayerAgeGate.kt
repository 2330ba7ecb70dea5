/*
 * Holds the allowed player age range in years and can be built from the GraphQL age-gate data.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

data class PlayerAgeGate(
    val minimumAllowedAgeYears: Int,
    val maximumAllowedAgeYears: Int,
) {

    /**
     * A null input or a null bound yields 0 for that bound, so a null input gives 0 and 0.
     */
    internal constructor(
        rawMap: NgpSdkConfigQuery.PlayerAgeGate?,
    ) : this(
        minimumAllowedAgeYears = rawMap?.minimumAllowedAgeYears?.toInt() ?: 0,
        maximumAllowedAgeYears = rawMap?.maximumAllowedAgeYears?.toInt() ?: 0,
    )
}
