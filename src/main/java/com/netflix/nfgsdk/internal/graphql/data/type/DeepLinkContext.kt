/*
 * Describes one GraphQL interface type, which CrashReporterConfig lists among its four interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class DeepLinkContext {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotContextualEvidenceContainer").build()
  }
}
