/*
 * A GraphQL request-options input with a required path string and an optional page-capabilities
 * value. Neither field has a default, so callers pass both and use Optional.Absent to omit
 * capabilities.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotGamesSdkHomeRequestOptionsInput(
    val pageCapabilities: Optional<PinotCapabilitiesGamesSdkHomePageInput?>,
    val path: String
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotGamesSdkHomeRequestOptionsInput) return false
        if (pageCapabilities != other.pageCapabilities) {
            return false
        }
        if (path != other.path) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = pageCapabilities.hashCode()
        // The hash is 31 * pageCapabilities hash + path hash, wrapping on overflow, which stays
        // consistent with equals over the same two fields.
        result = 31 * result + (path.hashCode())
        return result
    }

    override fun toString(): String {
        return "PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=$pageCapabilities, path=$path)"
    }

}
