/*
 * Describes a GraphQL query that looks up what a shared link URL points to, returning the link's
 * player and payload or an error message. The url is the only variable, and UrlWriter writes it
 * when the runtime calls serializeVariables. GetLinkContextAdapters.LinkContextDataAdapter parses
 * the response into the nested classes, and LinkContextSelections provides the compiled selection
 * tree. The result field and most nested values are nullable. Callers therefore walk from Data to
 * the success, not-found or error fragment, then to Link and Player, checking for null at each
 * step.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GetLinkContextAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.UrlWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.LinkContextSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType

/**
 * Equality, hashing and toString all use url alone, so two queries for the same URL string are
 * interchangeable as map keys.
 */
class NgpLinkSharingGetLinkContextQuery(
  val url: String,
) : Query<NgpLinkSharingGetLinkContextQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // UrlWriter receives the whole query and reads url from it. The operation text declares url as
    // String!, which matches the non-null Kotlin type.
    UrlWriter.write(writer,
        this, customScalarAdapters)
  }

  /**
   * obj() wraps the adapter so that it reads the response's data object as a JSON object and
   * yields a Data.
   */
  override fun adapter(): Adapter<Data> = GetLinkContextAdapters.LinkContextDataAdapter.obj()

  /**
   * Uses the schema Query type under the alias QueryType, so that it does not clash with Apollo's
   * Query interface imported above.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type,
  )
    .selections(LinkContextSelections.selections)
    .build()

  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is NgpLinkSharingGetLinkContextQuery) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int = url.hashCode()

  override fun toString(): kotlin.String = "NgpLinkSharingGetLinkContextQuery(url=$url)"

  companion object {
    const val OPERATION_ID: String =
        "bf99f578-4c00-486b-8a8a-099f6aa811c3"

    /**
     * The text ends with the playerFields fragment definition, which the query needs because the
     * player selection spreads ...playerFields. profileIcon is requested at size SQUARE_320 and
     * resolves either to an icon url or to an unavailable message.
     */
    val OPERATION_DOCUMENT: String =
        "query NgpLinkSharingGetLinkContext(${'$'}url: String!) { ngpLinks_getLinkContext(url: ${'$'}url) { __typename ... on NGPLinks_GetLinkContextSuccess { link { player { __typename ...playerFields } payload } } ... on NGPLinks_LinkNotFoundError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"

    val OPERATION_NAME: String = "NgpLinkSharingGetLinkContext"
  }

  /**
   * The result field is nullable, so a Data may hold no result at all. In that case hashCode
   * returns 0 through Kotlin's nullable hashCode.
   */
  data class Data(
    val ngpLinks_getLinkContext: NgpLinks_getLinkContext?,
  ) : Query.Data {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpLinks_getLinkContext != other.ngpLinks_getLinkContext) return false
      return true
    }

    override fun hashCode(): Int = ngpLinks_getLinkContext.hashCode()

    override fun toString(): kotlin.String =
        "Data(ngpLinks_getLinkContext=$ngpLinks_getLinkContext)"
  }

  /**
   * Uses the same layout of __typename plus one nullable field for each inline fragment. A field
   * is null when its fragment does not match the returned type.
   */
  data class NgpLinks_getLinkContext(
    val __typename: kotlin.String,
    val onNGPLinks_GetLinkContextSuccess: OnNGPLinks_GetLinkContextSuccess?,
    val onNGPLinks_LinkNotFoundError: OnNGPLinks_LinkNotFoundError?,
    val onNGPLinks_LinkError: OnNGPLinks_LinkError?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is NgpLinks_getLinkContext) return false
      if (__typename != other.__typename) return false
      if (onNGPLinks_GetLinkContextSuccess != other.onNGPLinks_GetLinkContextSuccess) return false
      if (onNGPLinks_LinkNotFoundError != other.onNGPLinks_LinkNotFoundError) return false
      if (onNGPLinks_LinkError != other.onNGPLinks_LinkError) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onNGPLinks_GetLinkContextSuccess.hashCode()
      result = 31 * result + onNGPLinks_LinkNotFoundError.hashCode()
      result = 31 * result + onNGPLinks_LinkError.hashCode()
      return result
    }

    override fun toString(): kotlin.String =
        "NgpLinks_getLinkContext(__typename=$__typename, onNGPLinks_GetLinkContextSuccess=$onNGPLinks_GetLinkContextSuccess, onNGPLinks_LinkNotFoundError=$onNGPLinks_LinkNotFoundError, onNGPLinks_LinkError=$onNGPLinks_LinkError)"
  }

  data class OnNGPLinks_GetLinkContextSuccess(
    val link: Link,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPLinks_GetLinkContextSuccess) return false
      if (link != other.link) return false
      return true
    }

    override fun hashCode(): Int = link.hashCode()

    override fun toString(): kotlin.String = "OnNGPLinks_GetLinkContextSuccess(link=$link)"
  }

  /**
   * Both player and payload are nullable, so a found link may still lack either one.
   */
  data class Link(
    val player: Player?,
    val payload: kotlin.String?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Link) return false
      if (player != other.player) return false
      if (payload != other.payload) return false
      return true
    }

    /**
     * The player hash is 0 when player is null. For example, with player null and payload "abc",
     * the result is 31*0 + "abc".hashCode(), which is just the payload's hash.
     */
    override fun hashCode(): Int {
      var result = player.hashCode()
      result = 31 * result + payload.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Link(player=$player, payload=$payload)"
  }

  /**
   * __typename comes from the player selection, and playerFields holds the values spread from the
   * playerFields fragment. playerFields is non-null, so every Player carries them.
   */
  data class Player(
    val __typename: kotlin.String,
    val playerFields: PlayerFields,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Player) return false
      if (__typename != other.__typename) return false
      if (playerFields != other.playerFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerFields.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Player(__typename=$__typename, playerFields=$playerFields)"
  }

  /**
   * Like the general link error, the not-found error carries only a nullable developerMessage.
   */
  data class OnNGPLinks_LinkNotFoundError(
    val developerMessage: kotlin.String?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPLinks_LinkNotFoundError) return false
      if (developerMessage != other.developerMessage) return false
      return true
    }

    override fun hashCode(): Int = developerMessage.hashCode()

    override fun toString(): kotlin.String =
        "OnNGPLinks_LinkNotFoundError(developerMessage=$developerMessage)"
  }

  /**
   * Kept separate from the not-found class so callers can tell the two failures apart by which
   * field of NgpLinks_getLinkContext is set.
   */
  data class OnNGPLinks_LinkError(
    val developerMessage: kotlin.String?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPLinks_LinkError) return false
      if (developerMessage != other.developerMessage) return false
      return true
    }

    override fun hashCode(): Int = developerMessage.hashCode()

    override fun toString(): kotlin.String = "OnNGPLinks_LinkError(developerMessage=$developerMessage)"
  }
}
