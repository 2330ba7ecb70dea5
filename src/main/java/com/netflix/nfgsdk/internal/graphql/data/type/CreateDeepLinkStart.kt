package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class CreateDeepLinkStart {
  companion object {
    /**
     * Union with three member types, one being CurrentProfileGetError.type.
     */
    val type: UnionType = UnionType("NGPPlayer_SuggestHandleOutcome",
        getControllerId.type, AchievementSelected.type, CurrentProfileGetError.type)
  }
}
