/*
 * Holds the Apollo ObjectType descriptor named AcquisitionRecaptchaConfiguration, which has no
 * interfaces and is built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionRecaptchaConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("AcquisitionRecaptchaConfiguration").build()
  }
}
