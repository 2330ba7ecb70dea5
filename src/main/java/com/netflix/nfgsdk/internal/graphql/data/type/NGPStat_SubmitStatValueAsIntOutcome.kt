/*
 * Declares an Apollo union type whose possible members are the three object types passed after its
 * name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPStat_SubmitStatValueAsIntOutcome {
  companion object {
    val type: UnionType = UnionType("NGPStat_SubmitStatValueAsIntOutcome", Presentation.type, createSessionEndedEvent.type,
        createSessionCanceledEvent.type)
  }
}
