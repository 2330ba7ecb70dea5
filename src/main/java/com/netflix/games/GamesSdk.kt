/*
 * Declares an empty class GamesSdk with no members or state.
 */
package com.netflix.games

class GamesSdk
