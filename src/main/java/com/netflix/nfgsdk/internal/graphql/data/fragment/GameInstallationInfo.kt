/*
 * Holds a game's id with optional Android install requirements, in which only packageName is
 * non-null and the other limits may be absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class GameInstallationInfo(
  val gameId: Int,
  val androidInstallation: AndroidInstallation?
) : Fragment.Data {
  data class AndroidInstallation(
    val minMemoryGb: Int?,
    val minSdkVersion: Int?,
    val packageSizeInMb: Int?,
    val numProcessors: Int?,
    val packageName: String,
    val appStoreUrl: String?
  )
}
