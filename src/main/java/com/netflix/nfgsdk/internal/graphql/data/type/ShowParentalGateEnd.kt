/*
 * Union descriptor NGPSSOLoginOutcome whose two members are the ShowShareModalEnd and
 * RequestPlayerAccess object descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class ShowParentalGateEnd {
  public companion object {
    public val type: UnionType = UnionType(
            "NGPSSOLoginOutcome",
            ShowShareModalEnd.type,
            RequestPlayerAccess.type
          )
  }
}
