/*
 * Schema object type implementing CloudSaveDbRecord and PinotTrackable, so fragments on either
 * interface match this action.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotScrollToSectionAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotScrollToSectionAction").interfaces(listOf(
        CloudSaveDbRecord.type, PinotTrackable.type)).build()
  }
}
