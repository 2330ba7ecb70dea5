package com.netflix.games.social.ui.webview

import com.netflix.cl.model.game.webview.AlertActionType

/** The button of a web alert (confirm or cancel), as the page names it and as it is logged. */
typealias AlertType = AlertActionType
