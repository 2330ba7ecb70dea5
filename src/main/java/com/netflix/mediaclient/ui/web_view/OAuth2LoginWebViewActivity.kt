/*
 * Runs an OAuth2 sign-in page inside a WebView and returns the outcome to the caller as an
 * activity result. A caller starts it through startActivityForResult with a URL and an optional
 * ESN in the intent. onStart or onNewIntent hands that intent to handleIntent, and loadUrl then
 * appends query parameters and remembers the redirect URI and state found in the URL. The inner
 * OAuth2WebViewClient watches navigation: a load under the redirect URI with the path "done"
 * passes the code and state to proceedWithCodeAndState, while main-frame load, HTTP and SSL errors
 * go to setErrorAndFinish. Failures are logged as CL events and mapped to result codes, which
 * resultToStatusCode turns back into StatusCode values.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.e.FlowSession
import com.netflix.mediaclient.util.LoginWebViewSetup
import com.netflix.mediaclient.util.UrlBuilder
import com.netflix.nfgsdk.databinding.LoginWebviewBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class OAuth2LoginWebViewActivity @JvmOverloads constructor(private val clLogger: ClLogger = DefaultClLogger()) : SdkBaseActivity()
{
    private lateinit var binding: LoginWebviewBinding
    /**
     * Mirrors which child of binding.flipper is showing. It starts false and flips only together
     * with showNext in setWebViewVisibility, so the two must stay in step.
     */
    private var webViewVisible: Boolean = false
    /**
     * Holds the state query parameter of the most recently loaded URL. It is the fallback when the
     * redirect carries no state of its own.
     */
    private var savedState: String? = null
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity
    /**
     * Only proceedWithCodeAndState changes this to EndUiFlow, so the error and cancel paths keep
     * EndWithMissingResult.
     */
    private var _netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndWithMissingResult
    override val netflixActivityResult: NetflixActivityResult
        get() = _netflixActivityResult
    /**
     * Starts as NETFLIX_REDIRECT_URI and is replaced in loadUrl when the launch URL carries
     * redirect_uri. shouldOverrideUrlLoading matches it as a string prefix.
     */
    private var redirectUri: String = NETFLIX_REDIRECT_URI

    override val uiScreen: AppView
        get() = AppView.loginWebView

    public override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Clear cookies at start
        val cookieManager = CookieManager.getInstance()
        // Cookie removal is asynchronous and its callback reports success to logCookieResult.
        // flush then writes the cookie store to storage before any page is loaded in onStart.
        cookieManager.removeAllCookies { logCookieResult(it) }
        cookieManager.flush()

        UrlBuilder.enableDebugging(this)
        binding = LoginWebviewBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())

        LoginWebViewSetup.configure(binding.loginWebView, true, true, true)
        // The client is installed before anything is loaded, so its redirect handling sees the
        // very first navigation.
        binding.loginWebView.setWebViewClient(OAuth2WebViewClient())
        binding.closeButton.setOnClickListener { view -> onCancelClicked(this, view) }
        val webSettings = binding.loginWebView.getSettings()
        webSettings.setJavaScriptEnabled(true)

        // This callback is always enabled and consumes every back press. When there is no earlier
        // page it does nothing, so back never closes the activity and only closeButton leaves
        // without a result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.loginWebView.canGoBackOrForward(-1)) {
                    binding.loginWebView.goBack();
                }
            }
        });
    }

    /**
     * This runs on every start, including a return from the external browser, but the launch URL is
     * loaded only when the WebView has not loaded a page yet.
     */
    override fun onStart() {
        super.onStart()
        if (binding.loginWebView.url == null) {
            handleIntent(intent)
        }
    }

    /**
     * A new intent reloads unconditionally, replacing whatever flow is showing. loadUrl clears the
     * history first.
     */
    override fun onNewIntent(intent: Intent) {
        Log.d(TAG,"Received new intent when UI is visible")
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun loadUrl(url: String, esn: String?) {
        // Clearing history first keeps back navigation from returning to pages of an earlier flow.
        binding.loginWebView.clearHistory()
        try {
            val parsedUriBuilder = Uri.parse(url).buildUpon()
            // Append the required query params
            parsedUriBuilder.appendQueryParameter(PARAM_NG_ENABLED, "true")
            parsedUriBuilder.appendQueryParameter(PARAM_SW_VERSION, "7.120.0")
            if (esn != null) {
                parsedUriBuilder.appendQueryParameter(PARAM_ESN, esn)
            }
            val finalUrl = parsedUriBuilder.build()


            // When the parameter is absent, redirectUri keeps its previous value, which is either
            // the default or one taken from an earlier intent.
            val redirectParam = finalUrl.getQueryParameter(PARAM_REDIRECT_URI)
            if (redirectParam != null)
                redirectUri = redirectParam

            // Remember the state passed to the webview so it can be returned with the result
            val stateParam =  finalUrl.getQueryParameter(PARAM_STATE)
            if (stateParam != null)
                savedState = stateParam

            Log.d(TAG, "redirectUri is: $redirectUri")
            Log.d(TAG, "loadUrlState is: $savedState")
            Log.d(TAG, "Loading URL: $finalUrl")
            binding.loginWebView.loadUrl(finalUrl.toString())
        } catch (e: Throwable) {
            val errorMessage = "Error parsing URL: $url"
            Log.e(TAG, e, errorMessage)
            val errorStatus = StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
            endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            logSignInFailure(errorStatus, errorMessage)
            setResult(toResultCode(errorStatus))
            finish()
        }
    }

    /**
     * A missing url extra ends the activity the same way an unparseable URL does.
     */
    private fun handleIntent(intent: Intent) {
        val url = intent.getStringExtra(PARAM_URL)
        if (url != null) {
            loadUrl(url, intent.getStringExtra(PARAM_ESN))
        } else {
            val errorStatus = StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
            endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            logSignInFailure(errorStatus, "Missing URL parameter")
            setResult(toResultCode(errorStatus))
            finish()
        }
    }

    /**
     * Returns RESULT_OK with the code as given, which is null when the redirect had no code
     * parameter, and the chosen state.
     */
    fun proceedWithCodeAndState(authCode: String?, state: String?) {
        // If auth service has return's state, use it directly. Otherwise use what's passed to the webview
        val stateIntent = Intent().putExtra(PARAM_AUTHORIZATION_CODE, authCode).putExtra(PARAM_STATE, state ?: savedState)
        setResult(Activity.RESULT_OK, stateIntent)
        _netflixActivityResult = NetflixActivityResult.EndUiFlow
        finish()
    }

    /**
     * The flipper toggles only when the requested visibility differs from the current one, so the
     * repeated calls from onPageFinished do not flip it back. The log shows the value before the
     * toggle.
     */
    fun setWebViewVisibility(visibility: Boolean) {
        if (visibility != webViewVisible) {
            Log.d(TAG, "WebView visibility:$webViewVisible")
            binding.flipper.showNext()
            webViewVisible = !webViewVisible
        }
    }

    /**
     * This is the shared failure path: it ends the render session as Failed, logs
     * SignedInFailedWithErrors, sets the result code and finishes. loadUrl and handleIntent repeat
     * the same steps inline.
     */
    private fun setErrorAndFinish(errorStatus: StatusCode, errorMessage: String) {
        endRenderNavigationLevelSession(RenderCompletionReason.Failed)
        logSignInFailure(errorStatus, errorMessage)
        setResult(toResultCode(errorStatus))
        finish()
    }

    /**
     * When no app resolves the intent nothing is opened, yet the callers still return true, so the
     * WebView does not load the URL either.
     */
    private fun openUriInExternalBrowser(uri: Uri) {
        val i = Intent(Intent.ACTION_VIEW, uri)
        if (i.resolveActivity(packageManager) != null) {
            startActivity(i)
        }
    }

    internal inner class OAuth2WebViewClient : WebViewClient() {

        /**
         * Evaluated at the moment of each error: a usable network gives OAUTH2_WEBVIEW_LOAD_ERROR
         * (result 2), and no usable network gives NO_CONNECTIVITY (result 3).
         */
        private val currentErrorStatus: StatusCode
            get() = if (com.netflix.mediaclient.util.ConnectivityUtils.isNetworkUsable(this@OAuth2LoginWebViewActivity)) {
                // Device is connected, but there were still an error
                StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
            } else {
                StatusCode.NO_CONNECTIVITY
            }

        /**
         * This fires for HTTP error statuses on any resource, not only the main frame. Only a main
         * frame error ends the flow.
         */
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            val errorMessage = "onReceivedHttpError code=" + errorResponse.statusCode
            if (request.isForMainFrame) {
                setErrorAndFinish(currentErrorStatus, errorMessage)
            } else {
                logClError(currentErrorStatus, errorMessage)
            }
        }

        /**
         * The default WebViewClient implementation cancels the load, and then the activity
         * finishes with the current error status.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            setErrorAndFinish(currentErrorStatus, "onReceivedSslError code=" + (error ?: "null"))
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            var ret = false
            val url = request?.url

            if (view != null && url != null) {
                val urlString = url.toString()

                // This is a plain prefix comparison on the full URL string against redirectUri.
                if (urlString.startsWith(redirectUri)) {
                    when {
                        url.pathSegments[0] == PATH_DONE -> {
                            // Server handoff is complete. Extract the code
                            val code = url.getQueryParameter(PARAM_AUTHORIZATION_CODE)
                            val state = url.getQueryParameter(PARAM_STATE)
                            proceedWithCodeAndState(code, state)
                            ret = true
                        }
                        // The target is read from the url query parameter and opened outside the
                        // app. The WebView stays on its current page.
                        url.pathSegments[0] == PATH_LINK -> {
                            val newUrlParam = url.getQueryParameter(PARAM_URL)
                            try {
                                val newUrl = Uri.parse(newUrlParam)
                                openUriInExternalBrowser(newUrl)
                                ret = true
                            } catch (ipe: Throwable) {
                                Log.e(TAG, "Invalid URL " + (newUrlParam ?: "null"))
                            }
                        }
                    }
                } else if (!url.isDomain("netflix.com")) {
                    // Open links outside netflix.com in the external browser
                    openUriInExternalBrowser(url)
                    ret = true
                }
            }

            // The query is left out so the authorization code is not logged
            Log.d(TAG, "shouldOverrideUrlLoading: " + (request?.url?.buildUpon()?.clearQuery()?.build() ?: "null") + " " + ret)
            return ret
        }

        /**
         * This fires for every finished page, not only the first. The first call reveals the
         * WebView, and each call reports the render session as a Success.
         */
        override fun onPageFinished(view: WebView, url: String) {
            setWebViewVisibility(true)
            Log.d(TAG, "onPageFinished flowSsn=" + FlowSession.id())
            endRenderNavigationLevelSession(RenderCompletionReason.Success)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            val url = request.url
            val errorCode = error.errorCode
            val description = error.description
            val errorMessage = "onReceivedError request=$url ERR=($errorCode) $description"
            if (request.isForMainFrame) {
                // Because the error is for the main page, we assume the flow can not continue
                setErrorAndFinish(currentErrorStatus, errorMessage)
            } else {
                // Because the error is for the sub-frame inside the main page, we assume the flow may continue
                logClError(currentErrorStatus, errorMessage)
            }
        }
    }

    /**
     * Differs from logClError in the event type and in passing true rather than false as the third
     * ErrorDetails argument. The tracking info has the form "flwssn=<flow session id>".
     */
    private fun logSignInFailure(errorStatus: StatusCode, errorMessage: String?) {
        val trackingInfo = "flwssn=" + FlowSession.id()
        val errorDetails = ErrorDetails(
            errorStatus.name,
            errorStatus.getValue().toString(),
            true, trackingInfo,
            arrayOf<String?>(errorMessage)
        )
        // Log sign in failure event
        clLogger.logEvent(SignedInFailedWithErrors(errorDetails, AuthType.oAuth2))
        Log.e(TAG, "Error " + errorStatus.name + ": " + errorMessage)
    }

    /**
     * Used for sub-resource failures, after which the flow stays open. The event carries the game
     * play session id and the SDK type.
     */
    private fun logClError(errorStatus: StatusCode, errorMessage: String) {
        val trackingInfo = "flwssn=" + FlowSession.id()
        val errorDetails = ErrorDetails(
            errorStatus.name,
            errorStatus.getValue().toString(),
            false,
            trackingInfo, arrayOf<String?>(errorMessage)
        )
        // Log error event
        clLogger.logEvent(
            ErrorOccurred(
                null, ErrorType.auth, null,
                errorDetails,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(), null
            )
        )
        Log.e(TAG, "Error " + errorStatus.name + ": " + errorMessage)
    }

    companion object {
        /**
         * The default prefix that marks a navigation as a handoff back to the app rather than a
         * page to load.
         */
        const val NETFLIX_REDIRECT_URI = "netflix://ngpOAuth2Login"

        const val PARAM_URL = "url"
        const val PARAM_ESN = "esn"
        const val PARAM_REDIRECT_URI = "redirect_uri"
        const val PARAM_AUTHORIZATION_CODE = "code"
        const val PARAM_STATE = "state"
        private const val PARAM_NG_ENABLED = "inapp"
        private const val PARAM_SW_VERSION = "sw_version"

        private const val PATH_DONE = "done"
        private const val PATH_LINK = "link"

        private const val TAG = "nf_OAuth2WebView"
        /**
         * Callers compare against this in their activity result callback to recognise this
         * activity's result.
         */
        const val REQUEST_CODE: Int = 9999
        /**
         * Both values differ from RESULT_OK (-1), RESULT_CANCELED (0) and RESULT_FIRST_USER (1).
         */
        const val RESULT_OAUTH2_WEBVIEW_LOAD_ERROR: Int = 2
        const val RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY: Int = 3

        /**
         * Starts the OAuth2 login activity for a result
         *
         * @param activity the Activity object
         * @param url    the URL to open
         */
        fun startActivityForResult(activity: Activity, url: String, esn: String?, netflixActivitySessionKey: String) {
            val i = createIntent(activity, url, esn)
            NetflixActivity.addNetflixActivitySessionKey(i, netflixActivitySessionKey);
            activity.startActivityForResult(i, REQUEST_CODE)
        }

        /**
         * Converts an activity result code to a status code
         *
         * @param resultCode the result code received from startActivityForResult callback
         * @return an instance of StatusCode
         */
        fun resultToStatusCode(resultCode: Int): StatusCode {
            // RESULT_CANCELED (0), which a press on closeButton produces, falls to the else branch
            // and becomes OAUTH2_WEBVIEW_HANDOFF_ERROR, as does any unknown code.
            return when (resultCode) {
                Activity.RESULT_OK -> StatusCode.OK
                RESULT_OAUTH2_WEBVIEW_LOAD_ERROR -> StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
                RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY -> StatusCode.NO_CONNECTIVITY
                else -> StatusCode.OAUTH2_WEBVIEW_HANDOFF_ERROR
            }
        }

        private fun createIntent(context: Context, url: String, esn: String?): Intent {
            val intent = Intent(context, OAuth2LoginWebViewActivity::class.java)
            intent.putExtra(PARAM_URL, url)
            if (esn != null) {
                intent.putExtra(PARAM_ESN, esn)
            }
            return intent
        }

        @JvmStatic
        private fun toResultCode(status: StatusCode): Int {
            return when (status) {
                StatusCode.OK -> Activity.RESULT_OK
                StatusCode.NO_CONNECTIVITY -> RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY
                else -> RESULT_OAUTH2_WEBVIEW_LOAD_ERROR
            }
        }

        /**
         * Sets no data intent, and netflixActivityResult stays EndWithMissingResult.
         */
        private fun onCancelClicked(activity: OAuth2LoginWebViewActivity, view: View) {
            activity.endRenderNavigationLevelSession(RenderCompletionReason.Canceled)
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        /**
         * Reports through println on standard output, not through the Log used elsewhere.
         */
        private fun logCookieResult(cleared: Boolean) {
            if (cleared) {
                println("Cookies cleared successfully")
            } else {
                println("Failed to clear cookies")
            }
        }
    }
}

/** Whether this address is on [domain] or one of its subdomains. */
private fun Uri.isDomain(domain: String): Boolean =
    host?.let { it == domain || it.endsWith(".$domain") } ?: false
