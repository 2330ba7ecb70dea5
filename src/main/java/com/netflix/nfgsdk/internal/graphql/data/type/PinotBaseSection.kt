/*
 * Declares the interface type PinotBaseSection, built once from its name alone when the companion
 * first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotBaseSection {
  companion object {
    /**
     * Interface PinotBaseSection, which PinotCarouselSection implements.
     */
    val type: InterfaceType = InterfaceType.Builder("PinotBaseSection").build()
  }
}
