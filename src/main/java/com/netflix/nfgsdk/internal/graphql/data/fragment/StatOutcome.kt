/*
 * Models the result of a stat submission as a value object. typename holds the concrete GraphQL
 * type name. Next to it are three nullable nested members, one for each possible concrete type: a
 * success with its values, and two error kinds. StatOutcomeAdapters fills a nested member only
 * when typename matches that member's type, so callers tell the outcome apart by checking which
 * member is non-null. Every class here defines equality, hashing and text from its own fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class StatOutcome(
  val typename: String,
  val onNGPStatSubmitStatValueAsIntSuccess: OnNGPStatSubmitStatValueAsIntSuccess?,
  val onNGPStatUnknownStatDefinitionError: OnNGPStatUnknownStatDefinitionError?,
  val onNGPStatArchivedStatDefinitionError: OnNGPStatArchivedStatDefinitionError?,
) : Fragment.Data {
  /**
   * Compares typename first, then each variant with its own equals. Two outcomes whose variants
   * are all null are still equal when their typenames match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatOutcome) return false
    if (typename != other.typename) return false
    if (onNGPStatSubmitStatValueAsIntSuccess != other.onNGPStatSubmitStatValueAsIntSuccess) return false
    if (onNGPStatUnknownStatDefinitionError != other.onNGPStatUnknownStatDefinitionError) return false
    if (onNGPStatArchivedStatDefinitionError != other.onNGPStatArchivedStatDefinitionError) return false
    return true
  }

  /**
   * Uses a 31-multiplier hash in wrapping Int arithmetic, where a null variant adds 0. With all
   * three variants null, the steps give 31*h, then 31*31*h, then 31*31*31*h, which is
   * typename.hashCode() times 29791.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (onNGPStatSubmitStatValueAsIntSuccess?.hashCode() ?: 0)
    result = 31 * result + (onNGPStatUnknownStatDefinitionError?.hashCode() ?: 0)
    result = 31 * result + (onNGPStatArchivedStatDefinitionError?.hashCode() ?: 0)
    return result
  }

  /**
   * The labels use the GraphQL field spellings (__typename, onNGPStat_...) rather than the Kotlin
   * property names.
   */
  override fun toString(): String {
    return "StatOutcome(__typename=$typename, onNGPStat_SubmitStatValueAsIntSuccess=$onNGPStatSubmitStatValueAsIntSuccess, onNGPStat_UnknownStatDefinitionError=$onNGPStatUnknownStatDefinitionError, onNGPStat_ArchivedStatDefinitionError=$onNGPStatArchivedStatDefinitionError)"
  }

  /**
   * Success variant: carries the stat definition name together with the statValue and
   * aggregatedStatValue integers read from the response.
   */
  class OnNGPStatSubmitStatValueAsIntSuccess(
    val statDefinitionName: String,
    val statValue: Int,
    val aggregatedStatValue: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPStatSubmitStatValueAsIntSuccess) return false
      if (statDefinitionName != other.statDefinitionName) return false
      if (statValue != other.statValue) return false
      if (aggregatedStatValue != other.aggregatedStatValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = statDefinitionName.hashCode()
      result = 31 * result + statValue.hashCode()
      result = 31 * result + aggregatedStatValue.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnNGPStat_SubmitStatValueAsIntSuccess(statDefinitionName=$statDefinitionName, statValue=$statValue, aggregatedStatValue=$aggregatedStatValue)"
    }
  }

  /**
   * Both error variants carry only a typename. Since equals requires the same class, the two error
   * kinds differ by class, not by content.
   */
  class OnNGPStatUnknownStatDefinitionError(
    val typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPStatUnknownStatDefinitionError) return false
      if (typename != other.typename) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnNGPStat_UnknownStatDefinitionError(__typename=$typename)"
    }
  }

  class OnNGPStatArchivedStatDefinitionError(
    val typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPStatArchivedStatDefinitionError) return false
      if (typename != other.typename) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnNGPStat_ArchivedStatDefinitionError(__typename=$typename)"
    }
  }
}
