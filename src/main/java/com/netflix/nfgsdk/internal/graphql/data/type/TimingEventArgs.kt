/*
 * Object type descriptor that holds only a schema name and declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TimingEventArgs {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "NGPAchievement_Unlocked"
    ).build()
  }
}
