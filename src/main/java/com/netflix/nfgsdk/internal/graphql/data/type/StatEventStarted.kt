/*
 * Exposes a shared ObjectType descriptor with no fields or interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatEventStarted {
  /**
   * Built once, on first access.
   */
  companion object {
    /**
     * The GraphQL type descriptor
     */
    val type: ObjectType = ObjectType.Builder(
            "NGPSignupOrderConfirmMode"
        ).build()
  }
}
