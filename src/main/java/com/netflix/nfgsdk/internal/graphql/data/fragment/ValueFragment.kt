/*
 * Builds, once, a selection set for a nullable string field named value. The field takes two
 * arguments: a literal format, and a locale that is read from the operation's locale variable when
 * the operation runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedFormattedString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object ValueFragment {
   // Requests the value as HTML in the locale given by the "locale" variable
   private val selections : List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "value",
         type = GraphQLString.type
      ).arguments(listOf(
      CompiledArgument.Builder(
          LocalizedFormattedString.format
       ).value("HTML").build(),
      CompiledArgument.Builder(
          LocalizedFormattedString.locale
       ).value(CompiledVariable("locale")).build()
      )
    ).build()
   )

   /**
    * Returns the same list instance on every call. The list is built when the object is first
    * initialized, not on each call.
    */
   fun selections() : List<CompiledSelection> = selections
}
