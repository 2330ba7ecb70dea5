/*
 * Gives which way a bridge message travels, web to native or native to web.
 */
package com.netflix.cl.model.game.webview

enum class BridgeMessageDirection {
    webToNative,
    nativeToWeb
}
