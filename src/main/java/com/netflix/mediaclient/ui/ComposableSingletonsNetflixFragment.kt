package com.netflix.mediaclient.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Fills the box with an opaque 0xFF191919 background
internal val lambda: @Composable BoxScope.(Throwable) -> Unit = { _ ->
    Box(modifier = Modifier.fillMaxSize().background(Color(4279834905)))
}
