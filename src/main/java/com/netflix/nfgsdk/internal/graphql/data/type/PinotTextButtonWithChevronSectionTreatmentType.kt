/*
 * Holds one shared ObjectType descriptor for PinotTextButtonWithChevronSectionTreatment, declaring
 * exactly one interface taken from CloudSaveReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextButtonWithChevronSectionTreatmentType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotTextButtonWithChevronSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
