/*
 * Carries the eight optional fields of a GraphQL input object, each defaulting to Optional.Absent
 * so callers set only the fields they have. Equality, hashing and toString all cover every field,
 * so two inputs match only when all eight agree, including whether each one is present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SubmitGameModerationInput(
  val gameId: Optional<String> = Optional.Absent,
  val playerProfileId: Optional<String> = Optional.Absent,
  val playerUCID: Optional<String> = Optional.Absent,
  val gameHandle: Optional<String> = Optional.Absent,
  val gameName: Optional<String> = Optional.Absent,
  val reason: Optional<String> = Optional.Absent,
  val isInappropriateBehavior: Optional<Boolean> = Optional.Absent,
  val isInappropriateGameHandle: Optional<Boolean> = Optional.Absent
) {
  /**
   * Compares field by field and returns false at the first mismatch, so an Absent field never
   * equals a Present one.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubmitGameModerationInput) return false
    if (gameId != other.gameId) return false
    if (playerProfileId != other.playerProfileId) return false
    if (playerUCID != other.playerUCID) return false
    if (gameHandle != other.gameHandle) return false
    if (gameName != other.gameName) return false
    if (reason != other.reason) return false
    if (isInappropriateBehavior != other.isInappropriateBehavior) return false
    if (isInappropriateGameHandle != other.isInappropriateGameHandle) return false
    return true
  }

  /**
   * Folds the fields in declaration order with the multiplier 31, letting Int overflow wrap; for
   * example, gameId hash 1 and playerProfileId hash 2 give 31 * 1 + 2 = 33 after two steps.
   */
  override fun hashCode(): Int {
    var result = gameId.hashCode()
    result = 31 * result + playerProfileId.hashCode()
    result = 31 * result + playerUCID.hashCode()
    result = 31 * result + gameHandle.hashCode()
    result = 31 * result + gameName.hashCode()
    result = 31 * result + reason.hashCode()
    result = 31 * result + isInappropriateBehavior.hashCode()
    result = 31 * result + isInappropriateGameHandle.hashCode()
    return result
  }

  override fun toString(): String =
      "SubmitGameModerationInput(gameId=${gameId}, playerProfileId=${playerProfileId}, playerUCID=${playerUCID}, gameHandle=${gameHandle}, gameName=${gameName}, reason=${reason}, isInappropriateBehavior=${isInappropriateBehavior}, isInappropriateGameHandle=${isInappropriateGameHandle})"
}
