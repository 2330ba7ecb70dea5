/*
 * Declares the PinotCategoricalSectionTreatment object type, implementing one interface, as
 * metadata for Apollo; it holds no instance state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotCategoricalSectionTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotCategoricalSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
