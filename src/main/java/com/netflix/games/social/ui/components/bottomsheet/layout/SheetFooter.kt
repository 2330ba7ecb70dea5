package com.netflix.games.social.ui.components.bottomsheet.layout

import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions

/** The action buttons below a social sheet's content. */
typealias SheetFooter = BottomSheetActions
