package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ParseError {
  companion object {
    /**
     * Built once; diff() returns the same AndroidGameInstallation type on every call.
     */
    val type: ObjectType = ObjectType.Builder("AndroidGameInstallation").build()
  }
}
