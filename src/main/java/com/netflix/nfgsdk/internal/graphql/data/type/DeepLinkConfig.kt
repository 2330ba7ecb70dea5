/*
 * Describes one GraphQL interface type, which DeepLinksApi lists among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class DeepLinkConfig {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotContentMetadataContainer").build()
  }
}
