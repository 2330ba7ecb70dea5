/*
 * Builds one shared descriptor for the GraphQL object type AcquisitionPlanFeature, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionPlanFeature {
  companion object {
    public val type: ObjectType = ObjectType.Builder("AcquisitionPlanFeature")
    .build()
  }
}
