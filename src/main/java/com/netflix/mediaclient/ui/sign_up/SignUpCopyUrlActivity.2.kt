package com.netflix.mediaclient.ui.sign_up

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

const val Tag: String = "nf_copy_url"

/**
 * One minute, built as 1 * 60 seconds.
 */
private val copyUrlDuration: Duration = (1 * 60).toDuration(DurationUnit.SECONDS)
