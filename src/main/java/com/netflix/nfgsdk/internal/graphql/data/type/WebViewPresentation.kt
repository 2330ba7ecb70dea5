/*
 * Holds the PinotAvailabilityEvidenceContainer interface-type descriptor, built without any parent
 * interfaces when the companion object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

// PinotAvailabilityEvidenceContainer (Interface type)
class WebViewPresentation {
    @Suppress("ClassName")
    companion object {
        val type =
            InterfaceType.Builder("PinotAvailabilityEvidenceContainer").build()
    }
}
