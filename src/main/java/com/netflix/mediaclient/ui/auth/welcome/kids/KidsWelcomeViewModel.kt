/*
 * Holds the kids welcome billboard image as a StateFlow of Async values, which starts as
 * Uninitialized. Creating the view model fetches the image at once, and fetchKidsImageUrl can be
 * called again to refetch. Each fetch sets Loading, then Success or Fail when the repository call
 * finishes. When the companion flag is set, a successful result is replaced by test data that
 * points at the bundled asset.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.ui.auth.welcome.KidsImageUrlData
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepository
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class KidsWelcomeViewModel(private val welcomeRepository: WelcomeRepository) : ViewModel() {

    private val mutableImageData = MutableStateFlow<Async<KidsImageUrlData>>(Async.Uninitialized)
    val kidsImageData: StateFlow<Async<KidsImageUrlData>> = mutableImageData

    init {
        fetchKidsImageUrl()
    }

    fun fetchKidsImageUrl() {
        // Loading is set synchronously before the coroutine starts, so collectors see it at once.
        // A second call while one is in flight starts another coroutine, and whichever finishes
        // last sets the final value.
        mutableImageData.value = Async.Loading()
        viewModelScope.launch {
            val result = kotlin.runCatching { welcomeRepository.fetchKidsImageUrl() }
            result.onSuccess {
                // The override only affects success, so a failed fetch still ends in Fail.
                if (imageLoadSuccessOverride) {
                    mutableImageData.value = getTestOverrideData()
                } else
                    mutableImageData.value = Async.Success(it)
            }
            result.onFailure {
                // The caught throwable is dropped, and Fail carries a new Exception with no
                // message.
                mutableImageData.value = Async.Fail(Exception())
            }
        }
    }

    /**
     * Gets image url for default asset.
     */
    fun getDefaultBillboardUrl(): String {
        return defaultImageUrl
    }

    /**
     * Test data pointing at the default asset, used in place of a successful fetch when
     * [imageLoadSuccessOverride] is set.
     */
    private fun getTestOverrideData(): Async.Success<KidsImageUrlData> {
        return Async.Success(
            KidsImageUrlData(
                defaultImageUrl,
                WelcomeBillboardTrackingInfo("game", "nmLanding", "imageKey", "234", "Game:1233", "requestId")
            )
        )
    }

    companion object {
        const val defaultImageUrl = "file:///android_asset/welcome_screen_billboard.gif"

        /**
         * When set, a successful image fetch is replaced with test data that uses the default asset.
         */
        var imageLoadSuccessOverride = false
    }
}
