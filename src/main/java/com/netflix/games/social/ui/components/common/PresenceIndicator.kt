package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.mediaclient.ui.common.compose.Circle

/** The dot on a player's avatar: green while the player is available, grey otherwise. */
@Composable
fun PresenceIndicator(status: PresenceStatus, modifier: Modifier = Modifier) =
    Circle(if (status == PresenceStatus.Available) AvailableColor else AwayColor, modifier)

private val AvailableColor = Color(0xFF46D369)
private val AwayColor = Color(0xFF808080)
