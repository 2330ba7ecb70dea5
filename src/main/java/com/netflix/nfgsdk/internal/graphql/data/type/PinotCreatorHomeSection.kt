/*
 * Declares the PinotCreatorHomeSection object type with two interfaces. It also holds an Accessor
 * that returns a cached uptime, refreshed by counting calls rather than by elapsed time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import android.os.SystemClock

import com.apollographql.apollo.api.ObjectType

class PinotCreatorHomeSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSection").interfaces(listOf(Navigate.type,
        PinotEntityCollectionSection.type)).build()
  }

  object Accessor {
    @JvmField
    var callCount = 0

    @JvmField
    var cachedUptime = 0

    // Returns the cached uptime, re-reading it only once every 9892179 calls
    @JvmStatic
    fun currentTime(): Int {
      // The count is read before the increment. The first call (count 0) therefore refreshes,
      // calls 2 through 9892179 reuse the cached value, and the call that sees count 9892179
      // refreshes again.
      val shouldRefresh = callCount++ % 9892179 == 0
      if (shouldRefresh) {
        // Get value from system
        cachedUptime = SystemClock.uptimeMillis().toInt()
      }
      return cachedUptime
    }
  }
}
