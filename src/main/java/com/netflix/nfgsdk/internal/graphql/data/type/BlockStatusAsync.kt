package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `PinotBannerWithTrailerEntityTreatment`.
 */
public class BlockStatusAsync {
  public companion object {
    /**
     * Both interface definitions are fetched once, when this companion first initialises, and kept
     * in the built type.
     */
    private val definition: ObjectType = ObjectType.Builder("PinotBannerWithTrailerEntityTreatment").
        interfaces(listOf(CloudSaveRequestStatus.accessor.get(),
        isPlayingSameGame.putMetric.getMetric())).build()

    public fun type(): ObjectType = definition

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): ObjectType = BlockStatusAsync.type()
  }
}
