package com.netflix.games.social.ui.components.bottomsheet.buttons

import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions

/** What the sheet's button row shows: its actions, their flags and follow-ups. */
typealias SocialsBottomSheetState = BottomSheetActions
