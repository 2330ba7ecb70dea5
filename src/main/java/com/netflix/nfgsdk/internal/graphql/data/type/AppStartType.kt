/*
 * Holds the IrmaEntityTreatment interface type descriptor, built with no extra builder settings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class AppStartType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("IrmaEntityTreatment").build()
  }
}
