package com.netflix.games.social.ui.webview

import org.json.JSONObject

/**
 * Takes the raw data of each social NRTS event for the social web app.
 */
interface NrtsEventListener {
    fun onNrtsEvent(event: JSONObject)
}
