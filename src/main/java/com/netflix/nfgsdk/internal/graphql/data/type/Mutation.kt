/*
 * Holds the argument descriptors for the Mutation root type, plus the root type descriptor itself.
 * Each entry is a companion-object value built once, in declaration order, when the companion is
 * first touched. None reads another, so reordering them changes nothing. Each descriptor carries
 * only a GraphQL argument name. Several names recur under numbered Kotlin names as separate
 * instances: seventeen for input, five for flowKey, four for options, and three each for data and
 * fields. Code that uses one of them must therefore refer to the exact numbered property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Argument definitions used by the fields of the GraphQL Mutation type, and the Mutation type itself.
 */
class Mutation {
  companion object {
    /**
     * Built from a name alone, with no default value or other setting attached; every descriptor
     * below follows the same pattern.
     */
    val handleArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("handle").build()

    val registerArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("register").build()

    val revokeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("revoke").build()

    /**
     * The three data descriptors share one GraphQL name but are distinct objects, so swapping one
     * for another keeps the argument name unchanged.
     */
    val dataArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

    val dataArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

    val dataArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

    /**
     * This is the first of the input descriptors; the numeric suffixes exist only in Kotlin, and
     * each builds the same argument name.
     */
    val inputArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val contextInputArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("contextInput").build()

    val preferredLanguageArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("preferredLanguage").build()

    val inputArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    @JvmField
    val inputArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument6: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument7: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument8: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    @JvmField
    val inputArgument9: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument10: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument11: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument12: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument13: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * credentials and recaptchaResult appear once each, unlike the numbered groups.
     */
    val credentialsArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("credentials").build()

    val recaptchaResultArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("recaptchaResult").build()

    /**
     * The options, flowKey, fields and isTrialOnly descriptors are interleaved and numbered per
     * name in declaration order. For example, flowKeyArgument2 follows optionsArgument2 and
     * precedes fieldsArgument2.
     */
    val optionsArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val flowKeyArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    val fieldsArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

    val isTrialOnlyArgument1: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("isTrialOnly").build()

    val optionsArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val flowKeyArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    val fieldsArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

    val flowKeyArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    val fieldsArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

    val flowKeyArgument4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    val isTrialOnlyArgument2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("isTrialOnly").build()

    val flowKeyArgument5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    val optionsArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val optionsArgument4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    /**
     * GraphQL names are case-sensitive, and the name string is all a descriptor holds. It must
     * therefore match the argument spelling exactly.
     */
    val ngpPlayTokenArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("ngpPlayToken").build()

    val gamerAccessTokenArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("gamerAccessToken").build()

    /**
     * gameplaySessionId is defined twice, here and in gameplaySessionIdArgument2, as separate
     * instances.
     */
    val gameplaySessionIdArgument1: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("gameplaySessionId").build()

    val payloadArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("payload").build()

    val targetProfileGuidArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("targetProfileGuid").build()

    val profileAccessPinArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("profileAccessPin").build()

    val gameplaySessionIdArgument2: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("gameplaySessionId").build()

    /**
     * ssoTokenArgument1 and ssoTokenArgument2 are adjacent duplicates built the same way.
     */
    val ssoTokenArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ssoToken").build()

    val ssoTokenArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ssoToken").build()

    val scopeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("scope").build()

    val grantTypeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("grantType").build()

    val authorizationCodeArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("authorizationCode").build()

    val stateArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("state").build()

    /**
     * The B64 suffix is part of the argument name; the descriptor performs no encoding or
     * decoding.
     */
    val mslMasterTokenB64Argument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("mslMasterTokenB64").build()

    val requestArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("request").build()

    /**
     * inputArgument14 through inputArgument17 continue the input numbering after the request
     * descriptor.
     */
    val inputArgument14: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument15: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val prefetchArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("prefetch").build()

    val inputArgument16: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument17: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * The root type descriptor is built by name only, with no fields or interfaces set on the
     * builder.
     */
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
