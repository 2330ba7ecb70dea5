/*
 * Holds the object type PinotDefaultGamesSdkHomePage, implementing the Navigate and
 * PinotSectionListPage interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationsApi {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotDefaultGamesSdkHomePage")
            .interfaces(listOf(Navigate.type, PinotSectionListPage.type)).build()
  }
}
