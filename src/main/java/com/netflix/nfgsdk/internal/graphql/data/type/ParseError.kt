package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ParseError {
  companion object {
    /**
     * Built once; type is the same AndroidGameInstallation type on every read.
     */
    val type: ObjectType = ObjectType.Builder("AndroidGameInstallation").build()
  }
}
