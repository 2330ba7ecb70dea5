package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AcquisitionRecaptchaConfiguration {
  /**
   * No interfaces are declared, so the builder receives only the name.
   */
  val type: ObjectType = ObjectType.Builder("AcquisitionRecaptchaConfiguration").build()

  object Accessor {
    fun type(): ObjectType = AcquisitionRecaptchaConfiguration.type
  }
}
