/*
 * Holds one shared object type named NGPFeature_Entitlements, without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class OsVersion {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFeature_Entitlements").build()
  }
}
