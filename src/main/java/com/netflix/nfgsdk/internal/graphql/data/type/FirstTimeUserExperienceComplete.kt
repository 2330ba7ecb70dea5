/*
 * Exposes the compiled GraphQL interface PinotMessagingBaseSectionTreatment; some object type
 * descriptors name it among their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class FirstTimeUserExperienceComplete {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotMessagingBaseSectionTreatment").build()
  }
}
