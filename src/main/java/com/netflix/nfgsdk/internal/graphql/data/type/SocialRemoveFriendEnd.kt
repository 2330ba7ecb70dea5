/*
 * Input pairing a required setting string with a required scope of type SocialRemoveFriendStart;
 * toString prints both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public data class SocialRemoveFriendEnd(
  public val setting: String,
  public val scope: SocialRemoveFriendStart,
) {
  override fun toString(): String = "NGPPlayerPrivacy_UpdatePrivacySettingInput(setting=$setting, scope=$scope)"
}
