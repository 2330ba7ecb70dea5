/*
 * Closed set of screen states: seven singletons with no data, plus ErrorState with an error code
 * and type and ShowAlert with a WebViewAlert. Each singleton overrides toString with a fixed
 * string that differs from its own name, and logs show that string.
 */
package com.netflix.games.social.ui.e

import com.netflix.games.social.ui.error.ErrorType
import com.netflix.games.social.ui.webview.WebViewAlert

sealed class UiState {
    data object IdleState: UiState(){
        override fun toString(): String {
            return "putMetric"
        }
    }
    data object LoadingState: UiState(){
        override fun toString(): String {
            return "diff"
        }
    }
    data object ReadyState: UiState(){
        override fun toString(): String {
            return "getMetric"
        }
    }
    data object SetValue: UiState(){
        override fun toString(): String {
            return "set"
        }
    }
    data object EqualsState: UiState(){
        override fun toString(): String {
            return "equals"
        }
    }
    data object StringState: UiState(){
        override fun toString(): String {
            return "toString"
        }
    }
    data object ClosedState: UiState() {
        override fun toString(): String {
            return "getMetrics"
        }
    }
    /**
     * The override prints the prefix Error instead of the generated ErrorState prefix, and it
     * keeps the fields in the same order.
     */
    data class ErrorState(
        val errorCode: Int,
        val errorType: ErrorType,
    ): UiState() {
        override fun toString(): String {
            return "Error(errorCode=$errorCode, errorType=$errorType)"
        }
    }
    /**
     * Has no override, so it keeps the toString that the data class generates.
     */
    data class ShowAlert(
        val alertObject: WebViewAlert
    ): UiState()
}
