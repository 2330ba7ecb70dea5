/*
 * Groups ten optional per-button capability inputs into one input value where only the fields a
 * caller passes become Present and the rest stay Absent. Its equality, hashing and text each walk
 * the same ten fields in declaration order, so a field added to the constructor has to be added to
 * all three to keep equal objects hashing equally.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class EngagementType(
  val pinotPlayback: Optional<ServerElementSectionData?> = Optional.Absent,
  val pinotAddToList: Optional<PresenceStatus?> = Optional.Absent,
  val pinotTextWithChevron: Optional<ErrorCodesGuestMode?> = Optional.Absent,
  val pinotPrePostPlayCountdown: Optional<PinotCapabilitiesPrePostPlayCountdownButtonInput?> = Optional.Absent,
  val pinotPrePostPlayCountdownWithProgressBar: Optional<PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput?> = Optional.Absent,
  val pinotPrePostPlayDefault: Optional<PinotCapabilitiesPrePostPlayDefaultButtonInput?> = Optional.Absent,
  val pinotHawkins: Optional<NavigationLevelCollectornavigationLevels1?> = Optional.Absent,
  val pinotCountdownHawkins: Optional<PinotCapabilitiesCountdownHawkinsButtonInput?> = Optional.Absent,
  val pinotHawkinsIcon: Optional<HawkinsIconButtonInput?> = Optional.Absent,
  val pinotArtwork: Optional<Ab67034_PinotCapabilitiesArtworkButtonInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EngagementType) return false

    // Compares field by field and stops at the first difference; Absent and Present(null) count as
    // different.
    if(pinotPlayback != other.pinotPlayback) return false
    if(pinotAddToList != other.pinotAddToList) return false
    if(pinotTextWithChevron != other.pinotTextWithChevron) return false
    if(pinotPrePostPlayCountdown != other.pinotPrePostPlayCountdown) return false
    if(pinotPrePostPlayCountdownWithProgressBar != other.pinotPrePostPlayCountdownWithProgressBar) return false
    if(pinotPrePostPlayDefault != other.pinotPrePostPlayDefault) return false
    if(pinotHawkins != other.pinotHawkins) return false
    if(pinotCountdownHawkins != other.pinotCountdownHawkins) return false
    if(pinotHawkinsIcon != other.pinotHawkinsIcon) return false
    if(pinotArtwork != other.pinotArtwork) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds each hash as 31*result+next in declaration order with Int wraparound; for two fields
    // hashing 1 and 2 the first step gives 33, and reordering the fields changes the result.
    var result = pinotPlayback.hashCode()
    result = 31 * result + pinotAddToList.hashCode()
    result = 31 * result + pinotTextWithChevron.hashCode()
    result = 31 * result + pinotPrePostPlayCountdown.hashCode()
    result = 31 * result + pinotPrePostPlayCountdownWithProgressBar.hashCode()
    result = 31 * result + pinotPrePostPlayDefault.hashCode()
    result = 31 * result + pinotHawkins.hashCode()
    result = 31 * result + pinotCountdownHawkins.hashCode()
    result = 31 * result + pinotHawkinsIcon.hashCode()
    result = 31 * result + pinotArtwork.hashCode()
    return result
  }

  override fun toString(): String {
    // Prints the schema input name, and labels the last two fields with prefixed names rather than
    // the property names, so log searches must use those labels.
    return "PinotCapabilitiesByButtonInput(pinotPlayback=$pinotPlayback, pinotAddToList=$pinotAddToList, pinotTextWithChevron=$pinotTextWithChevron, pinotPrePostPlayCountdown=$pinotPrePostPlayCountdown, pinotPrePostPlayCountdownWithProgressBar=$pinotPrePostPlayCountdownWithProgressBar, pinotPrePostPlayDefault=$pinotPrePostPlayDefault, pinotHawkins=$pinotHawkins, pinotCountdownHawkins=$pinotCountdownHawkins, ab74220_pinotHawkinsIcon=$pinotHawkinsIcon, ab67034_pinotArtwork=$pinotArtwork)"
  }
}
