/*
 * Shared object descriptor PinotTrailersSectionTreatment, declared as implementing the interface
 * given by CloudSaveReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ShareModalConfig {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotTrailersSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
