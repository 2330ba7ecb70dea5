/*
 * Publishes the schema descriptor for PinotTextCardEntityTreatment, declaring that it implements
 * the CloudSaveRequestStatus and PinotUnifiedEntityContainer interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotTextCardEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotTextCardEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, PinotUnifiedEntityContainer.type))
        .build()
  }
}
