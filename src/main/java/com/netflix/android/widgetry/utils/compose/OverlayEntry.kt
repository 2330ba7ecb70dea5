/*
 * Queued overlay content paired with the callback run on its removal.
 */
package com.netflix.android.widgetry.utils.compose

import androidx.compose.runtime.Composable

internal class OverlayEntry(val content: @Composable () -> Unit, val onDispose: () -> Unit)
