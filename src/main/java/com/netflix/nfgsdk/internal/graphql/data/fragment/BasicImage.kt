/*
 * Holds an image fragment as a nullable key and a nullable URL.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class BasicImage(
  val key: String?,
  val url: String?
) : Fragment.Data
