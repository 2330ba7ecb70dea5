/*
 * Names the two alert buttons a player can press: cancel or confirm.
 */
package com.netflix.cl.model.game.webview

enum class AlertActionType {
    cancel,
    confirm
}
