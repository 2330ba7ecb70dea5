/*
 * Builds the schema object type PinotMessagingHawkinsButton once, with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingHawkinsButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMessagingHawkinsButton").build()
  }
}
