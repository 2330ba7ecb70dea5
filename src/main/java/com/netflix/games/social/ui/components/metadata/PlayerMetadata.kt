/*
 * Renders one player row: the avatar, a fixed gap, then a column that stacks a name line, a
 * game-presence line and a same-account evidence line. Each of the three private composables
 * decides on its own whether to emit anything, so the column can hold zero to three text lines.
 * Presence needs a CONNECTED relationship and evidence needs SUGGESTED, so for a given
 * relationship value at most one of those two lines appears.
 */
package com.netflix.games.social.ui.components.metadata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.avatar.PlayerAvatar
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.hawkins.consumer.component.text.MetricText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.tokens.text.TextColorToken
import com.netflix.hawkins.consumer.tokens.text.TextStyleToken
import com.netflix.nfgsdk.R

/**
 * Shows the player's avatar next to their metadata:
 * - *name*
 * - **<game name>** being played, for connected players that are available
 * - same-account evidence, for suggested players
 */
@Composable
fun PlayerMetadata(
    player: PlayerModel,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PlayerAvatar(player)

        // Spacer size sets both width and height, but inside a Row only the 8dp width separates
        // the avatar from the text column.
        Spacer(modifier = Modifier.size(8.dp))

        Column(
            modifier = Modifier
                .padding(vertical = 3.dp)
                .padding(end = 3.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The call order here is the top-to-bottom order of the lines; any composable that
            // emits nothing simply leaves no gap.
            PlayerName(player = player)

            PlayerPresence(player = player)

            PlayerEvidence(player = player)
        }
    }
}

@Composable
private fun PlayerName(
    player: PlayerModel
) {
    // When displayName() returns null, no text is emitted and the row has no name line.
    player.displayName()?.let {
        MetricText(
            text = it,
            modifier = Modifier.padding(vertical = 2.dp),
            typography = TextStyleToken.Primary,
            color = TextColorToken.Primary,
            maxLines = 1
        )
    }
}

@Composable
private fun PlayerPresence(player: PlayerModel, modifier: Modifier = Modifier) {
    // Both checks must pass, so an available player who is only suggested, or a connected player
    // who is not available, gets no game line.
    if ((player.presence() == PresenceStatus.Available) &&
        (player.relationship() == SocialRelationship.CONNECTED)
    ) {
        // A null or blank game name such as "  " emits nothing, so the formatted string is never
        // built with an empty game. Two lines are allowed because the formatted text can be longer
        // than a name.
        player
            .gameName()
            ?.takeIf { it.isNotBlank() }
            ?.let { game ->
                MetricText(
                    text = TextContent.Plain(
                        stringResource(
                            R.string.social_friends_screen_player_presence_game,
                            game
                        )
                    ),
                    modifier = modifier,
                    typography = TextStyleToken.Secondary,
                    color = TextColorToken.Secondary,
                    maxLines = 2
                )
            }
    }
}

@Composable
private fun PlayerEvidence(player: PlayerModel, modifier: Modifier = Modifier) {
    // find returns the first SAME_ACCOUNT entry or null, so repeated entries still give a single
    // line and an empty evidence list gives none.
    if (player.relationship() == SocialRelationship.SUGGESTED) {
        player
            .evidence()
            .find { it == SocialEvidence.SAME_ACCOUNT }
            ?.let {
                MetricText(
                    text = TextContent.Plain(
                        stringResource(R.string.social_add_friends_screen_suggest_friends_same_account_evidence)
                    ),
                    modifier = modifier,
                    typography = TextStyleToken.Secondary,
                    color = TextColorToken.Secondary,
                    maxLines = 1
                )
            }
    }
}
