/*
 * Defines the Apollo union NGPProfileSwitchOutcome, whose three possible member types are read
 * from other classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getControllerNbr {
  companion object {
    val type: UnionType = UnionType("NGPProfileSwitchOutcome", ExternalControllerDisconnected.type, GameTermination.type, GuestModeSetupEnd.type)
  }
}
