package com.netflix.host

import androidx.compose.runtime.Composable
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment

/** The activity that hosts a screen's Compose content: the same holder as [ActivityEnvironment]. */
typealias ActivityHost = ActivityEnvironment

@Composable
fun ProvideActivityHost(host: ActivityHost, content: @Composable () -> Unit) =
    ProvideActivityEnvironment(host, content)
