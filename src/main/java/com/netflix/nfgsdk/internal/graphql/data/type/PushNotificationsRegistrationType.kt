/*
 * Exposes one shared Apollo object type descriptor, named NGPAchievement_Locked and built without
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushNotificationsRegistrationType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPAchievement_Locked").build()
  }
}
