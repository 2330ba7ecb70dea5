/*
 * Declares the Apollo object type descriptor PinotSmallSectionTreatment, which implements
 * CloudSaveReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSmallSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSmallSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
