/*
 * Exposes the GraphQL object type AcquisitionConsent as one shared descriptor with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionConsent {
  companion object {
    public val type: ObjectType = ObjectType.Builder("AcquisitionConsent")
    .build()
  }
}
