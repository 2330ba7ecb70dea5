/*
 * Selects an object's id together with its createTimestamp, both declared non-null, as a reusable
 * list; IdFields covers the case where only the id is wanted.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object IdTimestampFields {
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type =
          GraphQLID.type.notNull()).build(),
      CompiledField.Builder(name = "createTimestamp", type =
          DateTime.type.notNull()).build()
  )
}
