/*
 * Registers the object type PinotMultiHeadlineSectionTreatment with CloudSaveReadType as its
 * single interface, built once per class load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMultiHeadlineSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMultiHeadlineSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
