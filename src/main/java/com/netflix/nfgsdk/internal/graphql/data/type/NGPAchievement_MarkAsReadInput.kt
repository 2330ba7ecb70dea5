/*
 * Holds an achievement name and an idempotent key as an immutable input value; equality, hashing
 * and text form are all built from those two strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public class NGPAchievement_MarkAsReadInput(
  public val achievementName: String,
  public val idempotentKey: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPAchievement_MarkAsReadInput) return false
    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false

    return true
  }

  /**
   * Folds both hashes with multiplier 31, so inputs that equals accepts always hash alike.
   */
  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String =
      "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
