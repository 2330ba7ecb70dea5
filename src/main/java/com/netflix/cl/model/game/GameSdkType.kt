/*
 * Game SDK kinds that game events take as their nullable game type.
 */
package com.netflix.cl.model.game

enum class GameSdkType {
    Android,
    Unity,
    C
}
