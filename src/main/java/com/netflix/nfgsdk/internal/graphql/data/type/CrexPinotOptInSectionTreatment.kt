/*
 * Declares the CREX_PinotOptInSectionTreatment object type and the single interface it implements,
 * as Apollo type metadata with no instance state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CrexPinotOptInSectionTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CREX_PinotOptInSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
