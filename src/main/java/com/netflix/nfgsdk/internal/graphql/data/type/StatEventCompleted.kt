/*
 * Bundles three optional string fields as a signup options input; unset fields stay Absent and are
 * left unsent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * No format check is done on any of the strings.
 */
data class StatEventCompleted(
    val iTunesIdentifier: Optional<String?> = Optional.Absent,
    val locale: Optional<String?> = Optional.Absent,
    val storeCountry: Optional<String?> = Optional.Absent
) {
    // Reports the GraphQL input type name
    override fun toString(): String =
        "NGPSignupOptions(iTunesIdentifier=$iTunesIdentifier, locale=$locale, storeCountry=$storeCountry)"
}
