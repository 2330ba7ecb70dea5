/*
 * Selects the key and url strings of an image, both nullable; EntityArtworkSelections uses this
 * list as the body of its Image fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object KeyUrlFields {
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "key", type =
          GraphQLString.type).build(),
      CompiledField.Builder(name = "url", type =
          GraphQLString.type).build()
  )
}
