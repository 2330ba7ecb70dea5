/*
 * Wraps an optional video summary beside its GraphQL typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class MovieOrShowEntity(
  val __typename: String,
  val videoSummaryData: VideoSummaryData?
) : Fragment.Data
