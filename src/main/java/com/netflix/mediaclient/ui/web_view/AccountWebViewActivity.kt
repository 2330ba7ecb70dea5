/*
 * Opens a web page in an ExternalLinkActivity screen, started only through the companion, which
 * checks the URL and attaches a session key. The URL travels as the "url" extra. After the
 * parent's onCreate runs, a JavaScript bridge lets the page close the activity. The screen reports
 * itself as account settings and returns an end-of-flow result.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.util.StringUtils

class AccountWebViewActivity : ExternalLinkActivity() {
  companion object : LogTag("AccountWebViewActivity") {
    private fun createStartIntent(
      context: Context,
      url: String
    ): Intent {
      // Both checks throw IllegalArgumentException, so an empty or non-network URL fails in the
      // caller before any intent is sent.
      require(!StringUtils.isEmpty(url)){"URL is empty!"}
      require(URLUtil.isNetworkUrl(url)){"Url $url is not a network URL!"}
      return Intent(context, AccountWebViewActivity::class.java).apply {
        putExtra("url", url)
      }
    }

    fun startActivity(
      activity: Activity,
      url: String,
      netflixActivitySessionKey: String
    ) {
      createStartIntent(activity, url).let { intent ->
        NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
        activity.startActivity(intent)
      }
    }
  }

  // Exposed to the web page as "nfandroid" so the page can close the activity.
  inner class ResponseToastJSBridge {
    @JavascriptInterface
    fun exit() {
      // Skips the call when the activity is already finishing, for example if the page calls exit
      // twice.
      if (!isFinishing) {
        finish()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Page script reaches the bridge as nfandroid.exit().
    binding.externalWebView.addJavascriptInterface(ResponseToastJSBridge(), "nfandroid")
  }

  override val uiScreen: AppView get() = AppView.accountSettings

  override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow
}
