/*
 * Declares a schema union type with two members, GetPlayerAuthCodeError.type and
 * PreferredLanguageReset.type, built once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PlayerStateEvent {
  companion object {
    val type: UnionType = UnionType("NGPMessaging_FirebaseConfigOutcome", GetPlayerAuthCodeError.type,
        PreferredLanguageReset.type)
  }
}
