/*
 * Registers the object type NGPLocalizedString as implementing both the LocalizedString and
 * Navigate interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLocalizedString {
  companion object {
    /**
     * Implements Exclusive and Navigate.
     */
    val type: ObjectType = ObjectType.Builder("NGPLocalizedString").interfaces(listOf(LocalizedString.type,
        Navigate.type)).build()
  }
}
