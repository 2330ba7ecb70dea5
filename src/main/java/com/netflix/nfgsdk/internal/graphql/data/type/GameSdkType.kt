package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GameSdkType(
) {
  companion object {
    /**
     * Union PinotButton has eleven member object types, all passed after the name.
     */
    val type: UnionType = UnionType("PinotButton", PlayerAccessEventType.type,
        OpenView.type, getHandle.type, getLegacyGamerAccessToken.type, onProfileUpdated.type,
        SubmitStatRecordResult.type, registerConfigChangeListener.type, NotificationEvent.type,
        readFieldAsS.type, getStepDesc.type, getPath.type)
  }
}
