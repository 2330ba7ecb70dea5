package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotButton {
  companion object {
    /**
     * Union PinotButton has eleven member object types, all passed after the name.
     */
    val type: UnionType = UnionType("PinotButton", PlayerAccessEventType.type,
        OpenView.type, PinotPrePostPlayDefaultButton.type, PrePostPlayCountdownButton.type, onProfileUpdated.type,
        SubmitStatRecordResult.type, PinotHawkinsButton.type, NotificationEvent.type,
        ab67034_PinotArtworkButton.type, PinotMessagingHawkinsButton.type, PinotHawkinsIconButtonType.type)
  }
}
