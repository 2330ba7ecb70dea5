/*
 * Exposes one shared Apollo object type descriptor that declares a single interface, the
 * descriptor held by CloudSaveReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RegisterForPushNotifications {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotAccessibilityEmptySectionTreatment")
            .interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
