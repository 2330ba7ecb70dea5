package com.netflix.mediaclient.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

/**
 * Puts the SDK's opaque background behind this activity's window.
 */
fun Activity.setSDKBackground() {
    window.setBackgroundDrawableResource(R.color.netflix_sdk_background)
}

/**
 * Draws [content] over the SDK's opaque background, filling the available space.
 */
@Composable
fun NetflixContainerWithSDKBackground(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(colorResource(R.color.netflix_sdk_background))) {
        content()
    }
}
