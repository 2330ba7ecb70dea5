/*
 * Describes the fields fetched for an input field definition: a localized label reduced to its
 * value text, validation limits, a masked flag, and the field's current value. Every field here is
 * nullable, and selections() returns this single list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt

object InputFieldSelections {
  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "value",
        type = GraphQLString.type
      )
      .build()
  )

  /**
   * The two value entries are distinct fields: the first is nested under label and belongs to the
   * localized string, while the last one is read from the input field itself.
   */
  private val fieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "label",
        type = LocalizedString.type
      )
      .selections(valueSelections)
      .build(),
    CompiledField.Builder(
        name = "validationPattern",
        type = GraphQLString.type
      )
      .build(),
    CompiledField.Builder(
        name = "masked",
        type = GraphQLBoolean.type
      )
      .build(),
    CompiledField.Builder(
        name = "minLength",
        type = GraphQLInt.type
      )
      .build(),
    CompiledField.Builder(
        name = "maxLength",
        type = GraphQLInt.type
      )
      .build(),
    CompiledField.Builder(
        name = "value",
        type = GraphQLString.type
      )
      .build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = fieldSelections
}
