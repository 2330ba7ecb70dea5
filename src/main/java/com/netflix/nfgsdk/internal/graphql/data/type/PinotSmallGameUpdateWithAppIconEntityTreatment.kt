/*
 * Builds the Apollo object type descriptor PinotSmallGameUpdateWithAppIconEntityTreatment, which
 * implements CloudSaveRequestStatus and PinotUnifiedEntityContainer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSmallGameUpdateWithAppIconEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSmallGameUpdateWithAppIconEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type, PinotUnifiedEntityContainer.type)).build()
  }
}
