/*
 * Builds the compiled Apollo selection tree for the ngpLinks_generateLink mutation field as nested
 * immutable lists of CompiledSelection. The leaf lists are the url field, the link object that
 * wraps it, and the developerMessage fields of the two error types. fragmentSelections gathers
 * these by result type under a leading __typename. generateLinkSelections wraps everything under
 * the field and its input argument, and the public object exposes only that outermost list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ApiBase
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStart
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * The url is a non-null string and is the only field selected on a link.
 */
private val urlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", GraphQLString.type.notNull())
      .build()
)

/**
 * The link is marked non-null, and its only sub-selection is urlSelections.
 */
private val linkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("link", ApiStart.type.notNull())
      .selections(urlSelections)
      .build()
)

/**
 * Each error type selects only a nullable developerMessage, so this list and linkErrorSelections
 * have the same content but are kept as separate lists.
 */
private val payloadSizeErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("developerMessage", GraphQLString.type)
      .build()
)

private val linkErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("developerMessage", GraphQLString.type)
      .build()
)

/**
 * __typename comes first so the parser can pick a branch; each fragment lists only its own type
 * name, so a response object matches at most one of the three.
 */
private val fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
      .build(),
    CompiledFragment.Builder("NGPLinks_GenerateLinkSuccess", listOf("NGPLinks_GenerateLinkSuccess"))
      .selections(linkSelections)
      .build(),
    CompiledFragment.Builder("NGPLinks_PayloadSizeLimitExceededError",
        listOf("NGPLinks_PayloadSizeLimitExceededError"))
      .selections(payloadSizeErrorSelections)
      .build(),
    CompiledFragment.Builder("NGPLinks_LinkError", listOf("NGPLinks_LinkError"))
      .selections(linkErrorSelections)
      .build()
)

/**
 * The argument's value is the operation variable "input", which is bound when the mutation runs,
 * not a literal. The field is non-null and branches through fragmentSelections.
 */
private val generateLinkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpLinks_generateLink",
        ApiBase.type.notNull())
      .arguments(listOf(
        CompiledArgument.Builder(
            Mutation.inputArgument3)
          .value(CompiledVariable("input"))
          .build()))
      .selections(fragmentSelections)
      .build()
)

public object GenerateLinkSelections {
  @JvmStatic
  public val root: List<CompiledSelection>
  	get() = generateLinkSelections
}
