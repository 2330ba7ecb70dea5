/*
 * Apollo metadata for the PinotPostPlayPreviewSectionTreatment object type, declared with a single
 * implemented interface and no fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPostPlayPreviewSectionTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotPostPlayPreviewSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
