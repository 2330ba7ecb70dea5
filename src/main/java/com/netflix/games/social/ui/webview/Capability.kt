package com.netflix.games.social.ui.webview

/**
 * A feature the game offers the social web app, sent in the init payload by its name.
 */
class Capability(private val name: String) {
    override fun toString(): String = name
}
