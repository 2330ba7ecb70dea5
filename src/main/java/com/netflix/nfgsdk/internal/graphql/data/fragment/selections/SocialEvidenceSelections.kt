/*
 * Selects socialEvidence as a non-null list of non-null items, each reduced to its non-null type
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug

object SocialEvidenceSelections {
  private val typeField: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "type", type =
          WebViewDebug.type.notNull()).build()
  )

  /**
   * The wrappers read inside out: notNull() on the item type, then list(), then notNull() on the
   * list itself, so neither the list nor any item may be null, though the list may be empty.
   */
  val socialEvidence: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "socialEvidence", type =
          NavigationLevel.type.notNull().list().notNull()).selections(
          selections = typeField
        ).build()
  )
}
