/*
 * Holds a required stat name, integer value and key; equality needs all three to match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class ProfileIdentity(
  val statDefinitionName: String,
  val statValue: Int,
  val idempotentKey: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileIdentity) return false

    if (statDefinitionName != other.statDefinitionName) return false
    if (statValue != other.statValue) return false
    if (idempotentKey != other.idempotentKey) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (statDefinitionName.hashCode())
    // An Int hashes to itself, so the total is 961*h(name)+31*statValue+h(key), wrapping on
    // overflow; name hash 1, value 2 and key hash 3 give 1026.
    result = 31 * result + (statValue.hashCode())
    result = 31 * result + (idempotentKey.hashCode())
    return result
  }

  override fun toString(): String {
    return "NGPStat_SubmitStatValueAsIntInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
  }
}
