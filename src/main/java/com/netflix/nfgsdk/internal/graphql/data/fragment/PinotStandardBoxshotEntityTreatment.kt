/*
 * Models a boxshot treatment fragment as a tree of immutable value classes. The optional unified
 * entity pairs a type name with a movie-or-show fragment. The optional contextual artwork holds an
 * optional vertical artwork, which pairs a type name with a basic image fragment. Each class
 * defines equality, hashing and string output over its own fields, so two trees are equal only
 * when every nested field matches, and two nulls in the same place count as equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotStandardBoxshotEntityTreatment(
  val unifiedEntity: PinotStandardBoxshotEntityTreatment.UnifiedEntity?,
  val contextualArtwork: PinotStandardBoxshotEntityTreatment.ContextualArtwork?,
) : Fragment.Data {
  override fun equals(other: Any?): kotlin.Boolean  {
    if (this === other) return true
    if (other !is PinotStandardBoxshotEntityTreatment) return false
    if (unifiedEntity != other.unifiedEntity) return false
    if (contextualArtwork != other.contextualArtwork) return false
    return true
  }

  override fun hashCode(): kotlin.Int  {
    // Both fields are nullable and hash to 0 when null; with both absent, the result is 31 * 0 + 0
    // = 0.
    var result = unifiedEntity.hashCode()
    result = 31 * result + contextualArtwork.hashCode()
    return result
  }

  override fun toString(): kotlin.String  = "PinotStandardBoxshotEntityTreatment(unifiedEntity=$unifiedEntity, contextualArtwork=$contextualArtwork)"

  /**
   * The type name and the movie-or-show fragment are both required here; only the enclosing
   * reference may be null.
   */
  class UnifiedEntity(
    val __typename: String,
    val movieOrShowEntity: MovieOrShowEntity,
  ) {
    override fun equals(other: Any?): kotlin.Boolean  {
      if (this === other) return true
      if (other !is PinotStandardBoxshotEntityTreatment.UnifiedEntity) return false
      if (__typename != other.__typename) return false
      if (movieOrShowEntity != other.movieOrShowEntity) return false
      return true
    }

    override fun hashCode(): kotlin.Int  {
      var result = __typename.hashCode()
      result = 31 * result + movieOrShowEntity.hashCode()
      return result
    }

    override fun toString(): kotlin.String  = "UnifiedEntity(__typename=$__typename, movieOrShowEntity=$movieOrShowEntity)"
  }

  class ContextualArtwork(
    val verticalArtwork: PinotStandardBoxshotEntityTreatment.VerticalArtwork?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean  {
      if (this === other) return true
      if (other !is PinotStandardBoxshotEntityTreatment.ContextualArtwork) return false
      if (verticalArtwork != other.verticalArtwork) return false
      return true
    }

    /**
     * A missing vertical artwork hashes to 0, because Kotlin's hashCode on a null reference
     * returns 0.
     */
    override fun hashCode(): kotlin.Int  = verticalArtwork.hashCode()

    override fun toString(): kotlin.String  = "ContextualArtwork(verticalArtwork=$verticalArtwork)"
  }

  class VerticalArtwork(
    val __typename: String,
    val basicImage: BasicImage,
  ) {
    override fun equals(other: Any?): kotlin.Boolean  {
      if (this === other) return true
      if (other !is PinotStandardBoxshotEntityTreatment.VerticalArtwork) return false
      if (__typename != other.__typename) return false
      if (basicImage != other.basicImage) return false
      return true
    }

    override fun hashCode(): kotlin.Int  {
      var result = __typename.hashCode()
      result = 31 * result + basicImage.hashCode()
      return result
    }

    override fun toString(): kotlin.String  = "VerticalArtwork(__typename=$__typename, basicImage=$basicImage)"
  }
}
