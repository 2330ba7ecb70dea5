/*
 * Public sharing entry point that returns at once and runs each share-modal request in a new
 * coroutine, on Dispatchers.IO by default, handing the work to a ShareModalHandler.
 */
package com.netflix.games.sharing.client

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.sharing.SharingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class SharingClientImpl(
  private val handler: ShareModalHandler,
  override val logger: Logger,
  override val tag: String = "SharingClientImpl",
  override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : Loggable, SharingApi, CoroutineScope {

  override fun showShareModal(
    config: ShareModalConfig,
  ) {
    // The launched job is not returned, so callers cannot wait for or cancel a single request.
    launch {
      logDebug( "showShareModal(config=$config")
      handler.presentShareModal(config)
    }
  }
}
