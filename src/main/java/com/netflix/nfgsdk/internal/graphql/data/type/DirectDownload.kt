/*
 * The companion holds the schema object type named DirectDownload, with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DirectDownload {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("DirectDownload").build()
  }
}
