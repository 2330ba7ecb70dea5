/*
 * Adds a Compose test tag to the node and turns on testTagsAsResourceId, so UI Automator can find
 * it by that tag as its resource id.
 */
package com.netflix.mediaclient.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withTestTag(tag: String) : Modifier {
  return this.testTag(tag).semantics {
    testTagsAsResourceId = true
  }
}
