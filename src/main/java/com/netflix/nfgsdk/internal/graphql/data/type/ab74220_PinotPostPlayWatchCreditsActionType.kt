/*
 * Publishes the schema descriptor named AB74220_PinotPostPlayWatchCreditsAction, whose prefix is
 * uppercase unlike the class name, implementing CloudSaveDbRecord and PinotTrackable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ab74220_PinotPostPlayWatchCreditsActionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AB74220_PinotPostPlayWatchCreditsAction")
        .interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type))
        .build()
  }
}
