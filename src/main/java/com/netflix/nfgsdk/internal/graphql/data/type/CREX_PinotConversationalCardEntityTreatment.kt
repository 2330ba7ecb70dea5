/*
 * Schema object type for this treatment; it implements CloudSaveRequestStatus and
 * PinotUnifiedEntityContainer, so fragments on either interface match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CREX_PinotConversationalCardEntityTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("CREX_PinotConversationalCardEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type, PinotUnifiedEntityContainer.type)).build()
  }
}
