package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class CreateDeepLinkStart {
  companion object {
    /**
     * Union with three member types, one being CurrentProfileGetError.objectType.
     */
    val unionType: UnionType = UnionType("NGPPlayer_SuggestHandleOutcome",
        getControllerId.getMetric, AchievementSelected.set, CurrentProfileGetError.objectType)
  }
}
