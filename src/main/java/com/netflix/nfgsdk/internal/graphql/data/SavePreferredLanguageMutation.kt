/*
 * Defines a GraphQL mutation that saves a player's preferred language from a single required
 * string. The response field can be one of three types, which the query text selects through
 * inline fragments. The response class holds `__typename` along with one nullable member per
 * fragment. Writing the variable is handed to `SavePreferredLanguageVariablesAdapter`, and reading
 * the response is handed to `SavePreferredLanguageAdapters`. Equality and hashing on each class
 * compare field values, so two instances with the same data compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SavePreferredLanguageVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SavePreferredLanguageAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.SavePreferredLanguageSelections

/**
 * `preferredLanguage` is non-null, which matches the `String!` declaration of `$preferredLanguage`
 * in the document text.
 */
class SavePreferredLanguageMutation(
  val preferredLanguage: String
) : Mutation<SavePreferredLanguageMutation.Data> {
  /**
   * Returns the same id for every instance, independent of `preferredLanguage` and of the query
   * text below.
   */
  override fun id(): String = "7f71dfb0-3b48-4004-ad04-9f71c1e198d8"

  override fun document(): String = Companion.document()

  override fun name(): String = "SavePreferredLanguage"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The adapter receives this instance and reads `preferredLanguage` from it. The variable name
    // it writes must match `$preferredLanguage` in `document()`.
    SavePreferredLanguageVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * `obj()` wraps the generated adapter so that it reads the response's JSON object into `Data`.
   */
  override fun adapter(): Adapter<Data> = SavePreferredLanguageAdapters.SavePreferredLanguage.obj()

  /**
   * Declares the root field `data` on the schema's `Mutation` type. The selections in
   * `savePreferredLanguageFields` should mirror the inline fragments requested in `document()`.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
      .selections(selections = SavePreferredLanguageSelections.savePreferredLanguageFields).build()

  /**
   * Two operations are equal exactly when their `preferredLanguage` strings are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
      if (other !is SavePreferredLanguageMutation) return false
    if (preferredLanguage != other.preferredLanguage) return false
    return true
  }

  override fun hashCode(): Int = preferredLanguage.hashCode()

  override fun toString(): String = "SavePreferredLanguageMutation(preferredLanguage=$preferredLanguage)"

  companion object {
    /**
     * Requests `__typename` plus a separate inline fragment for the success type, the
     * invalid-language error and the general error. Only the success type asks for
     * `preferredLanguageForGame`, and both error types ask for `description`.
     */
    fun document(): String =
            "mutation SavePreferredLanguage(\$preferredLanguage: String!)" +
            " { ngpPlayer_savePreferredLanguage(preferredLanguage: \$preferredLanguage) {" +
            " __typename ... on NGPPlayer_SavePreferredLanguageSuccess {" +
            " preferredLanguageForGame } ... on NGPPlayer_PreferredLanguageInvalidError {" +
            " description } ... on NGPPlayer_SavePreferredLanguageError { description } } }"
  }

  /**
   * The field may be null. `hashCode` then returns 0 through Kotlin's nullable-receiver extension
   * instead of throwing.
   */
  class Data(
    val ngpPlayer_savePreferredLanguage: NgpPlayerSavePreferredLanguage?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpPlayer_savePreferredLanguage != other.ngpPlayer_savePreferredLanguage) return false
      return true
    }

    override fun hashCode(): Int = ngpPlayer_savePreferredLanguage.hashCode()

    override fun toString(): String =
        "Data(ngpPlayer_savePreferredLanguage=$ngpPlayer_savePreferredLanguage)"
  }

  /**
   * The three `on*` members correspond to the three inline fragments in the query. Callers can
   * check `__typename`, or test which member is non-null, to tell success from either error.
   */
  class NgpPlayerSavePreferredLanguage(
    val __typename: String,
    val onNGPPlayer_SavePreferredLanguageSuccess: OnNGPPlayerSavePreferredLanguageSuccess?,
    val onNGPPlayer_PreferredLanguageInvalidError: OnNGPPlayerPreferredLanguageInvalidError?,
    val onNGPPlayer_SavePreferredLanguageError: OnNGPPlayerSavePreferredLanguageError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpPlayerSavePreferredLanguage) return false
      if (__typename != other.__typename) return false
      if (onNGPPlayer_SavePreferredLanguageSuccess != other.onNGPPlayer_SavePreferredLanguageSuccess) return false
      if (onNGPPlayer_PreferredLanguageInvalidError != other.onNGPPlayer_PreferredLanguageInvalidError) return false
      if (onNGPPlayer_SavePreferredLanguageError != other.onNGPPlayer_SavePreferredLanguageError) return false
      return true
    }

    /**
     * Starts from the `__typename` hash and folds in each member, with null counting as 0. For
     * example, a type-name hash of 2 with all three members null gives 2, then 62, then 1922, then
     * 59582.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPPlayer_SavePreferredLanguageSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayer_PreferredLanguageInvalidError?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayer_SavePreferredLanguageError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpPlayer_savePreferredLanguage(__typename=$__typename, onNGPPlayer_SavePreferredLanguageSuccess=$onNGPPlayer_SavePreferredLanguageSuccess, onNGPPlayer_PreferredLanguageInvalidError=$onNGPPlayer_PreferredLanguageInvalidError, onNGPPlayer_SavePreferredLanguageError=$onNGPPlayer_SavePreferredLanguageError)"
  }

  /**
   * `preferredLanguageForGame` is non-null, so a success always carries the language value the
   * server returned.
   */
  class OnNGPPlayerSavePreferredLanguageSuccess(
    val preferredLanguageForGame: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerSavePreferredLanguageSuccess) return false
      if (preferredLanguageForGame != other.preferredLanguageForGame) return false
      return true
    }

    override fun hashCode(): Int = preferredLanguageForGame.hashCode()

    override fun toString(): String =
        "OnNGPPlayer_SavePreferredLanguageSuccess(preferredLanguageForGame=$preferredLanguageForGame)"
  }

  /**
   * `description` is nullable. Its `hashCode` returns 0 when it is null.
   */
  class OnNGPPlayerPreferredLanguageInvalidError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The type check keeps this error from ever equaling a `SavePreferredLanguageError` that has
      // the same `description`.
      if (other !is OnNGPPlayerPreferredLanguageInvalidError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description.hashCode()

    override fun toString(): String =
        "OnNGPPlayer_PreferredLanguageInvalidError(description=$description)"
  }

  /**
   * This class has the same shape as the invalid-language error but stays a separate type, so the
   * two error cases remain distinguishable.
   */
  class OnNGPPlayerSavePreferredLanguageError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerSavePreferredLanguageError) return false
      if (description != other.description) return false
      return true
    }

    /**
     * A null `description` hashes to 0, the same as for the invalid-language error class.
     */
    override fun hashCode(): Int = description.hashCode()

    override fun toString(): String =
        "OnNGPPlayer_SavePreferredLanguageError(description=$description)"
  }
}
