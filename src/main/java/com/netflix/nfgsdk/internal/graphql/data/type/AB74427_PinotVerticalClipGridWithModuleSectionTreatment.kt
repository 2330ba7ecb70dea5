/*
 * Declares the Apollo object type descriptor named
 * AB74427_PinotVerticalClipGridWithModuleSectionTreatment, which implements the CloudSaveReadType
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipGridWithModuleSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipGridWithModuleSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
