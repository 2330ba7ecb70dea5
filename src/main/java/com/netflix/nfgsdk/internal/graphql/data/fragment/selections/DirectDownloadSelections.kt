/*
 * Declares the compiled selection set for a direct download record: a required id, a required
 * creation timestamp, and a required download object from which only its base64 payload string is
 * read. The nested list comes before fields, which passes it to the directDownload field during
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DirectDownload
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

public object DirectDownloadSelections {
  /**
   * base64Data is non-null, so the response must carry the payload whenever the download object is
   * present.
   */
  private val base64Selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "base64Data",
          type = GraphQLString.type.notNull()
      ).build()
  )

  private val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(), CompiledField.Builder(
      name = "createTimestamp",
      type = DateTime.type.notNull()
  ).build(), CompiledField.Builder(
      name = "directDownload",
      type = DirectDownload.type.notNull()
  ).selections(base64Selections).build()
  )

  public val selections: List<CompiledSelection>
    get() = fields
}
