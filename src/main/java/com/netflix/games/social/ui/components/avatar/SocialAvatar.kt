/*
 * Draws a player's avatar with an optional presence indicator tucked into a circular bite at its
 * top-left corner. When the player is connected and available, the indicator is placed first in a
 * top-start Box, and the padded avatar is clipped with BigCutout or MiniCutout to match the
 * requested size. Otherwise only the padded avatar is drawn. Padding and indicator sizes come from
 * paired private constants, one of each per size.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.PresenceIndicator
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.bigAvatar
import com.netflix.mediaclient.ui.common.compose.miniAvatar

@Composable
fun SocialAvatar(
  player: SocialPlayer,
  modifier: Modifier = Modifier,
  size: PlayerAvatarSize = PlayerAvatarSize.Mini
) {
  // The cutout is placed in absolute coordinates, so the layout is kept left-to-right.
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
      // Box draws later children on top, so the indicator goes first and shows through the
      // avatar's cutout.
      if (player.relationship() == SocialRelationship.CONNECTED &&
        player.presenceStatus() == PresenceStatus.Available) {
        PresenceIndicator(
          player.presenceStatus(), modifier = Modifier.size(if (size == PlayerAvatarSize.Big) BigIndicatorSize else MiniIndicatorSize))
      }
      // Padding comes before the avatar sizing and clip, so it shifts the cutout. For Big, the
      // circle spans -1.8dp to 21.2dp in the Box, around the 17dp indicator at 0 to 17dp.
      val padded = Modifier.padding(if (size == PlayerAvatarSize.Big) BigPadding else MiniPadding)
      SocialAvatarImage(
        player,
        if (size == PlayerAvatarSize.Big) {
          if (player.relationship() == SocialRelationship.CONNECTED &&
            player.presenceStatus() == PresenceStatus.Available) {
            padded.bigAvatar().clip(shape = BigCutout)
          } else {
            padded.bigAvatar()
          }
        } else {
          if (player.relationship() == SocialRelationship.CONNECTED &&
            player.presenceStatus() == PresenceStatus.Available) {
            padded.miniAvatar().clip(shape = MiniCutout)
          } else {
            padded.miniAvatar()
          }
        },
        size
      )
    }
  }
}

private val BigPadding = 4.dp

private val MiniPadding = 3.dp

private val BigIndicatorSize = 17.dp

private val MiniIndicatorSize = 11.dp


/**
 * Forwards the display name, subtitle, modifier and size unchanged to PlayerAvatar.
 */
@Composable
private fun SocialAvatarImage(
  player: SocialPlayer,
  modifier: Modifier = Modifier,
  size: PlayerAvatarSize = PlayerAvatarSize.Mini
) {

  PlayerAvatar(
    player.displayName(),
    player.subtitle(),
    modifier,
    size
  )
}
