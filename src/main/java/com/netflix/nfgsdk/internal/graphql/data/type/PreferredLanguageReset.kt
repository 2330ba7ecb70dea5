/*
 * Declares a schema object type with no interfaces; PlayerStateEvent lists it as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageReset {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseConfigNotFoundError").build()
  }
}
