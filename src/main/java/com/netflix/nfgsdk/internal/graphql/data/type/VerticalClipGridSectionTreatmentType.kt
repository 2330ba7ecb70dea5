/*
 * Publishes the schema descriptor named ab67034_PinotVerticalClipGridSectionTreatment, declaring
 * CloudSaveReadType as its single implemented interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ab67034_PinotVerticalClipGridSectionTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipGridSectionTreatment")
        .interfaces(listOf(CloudSaveReadType.type))
        .build()
  }
}
