package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * One synthetic test allocation, an element of the allocateSyntheticTests result ({ testId cell }).
 */
public class SyntheticTestAllocation {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SyntheticTestAllocation").build()
  }
}
