/*
 * onCreate wires the transfer screen to its view model: it gets the model, asks it to load the
 * user data, sends back presses to it, and turns its Close events into the activity result.
 * Because the back callback and the observer both read the lateinit model, they must be registered
 * after it is assigned.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.netflix.cl.model.AppView
import com.netflix.host.ActivityHost
import com.netflix.host.ProvideActivityHost
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.ui.theme.AppTheme

/**
 * The account transfer: a guest who signed in to a member's profile keeps the guest's progress or
 * the profile's (or merges them), confirms, and the claim goes to the server. Finishes with
 * RESULT_OK once the transfer is done, RESULT_CANCELED when left.
 */
class AccountTransferActivity : NetflixActivity() {
    private lateinit var viewModel: AccountTransferViewModel

    override val uiScreen: AppView get() = AppView.guestTransfer

    override val netflixActivityName get() =
        NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity

    override val netflixActivityResult: NetflixActivityResult get() =
        NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the model across configuration changes, so the initializer with
        // a new SdkAuthRepository runs only when no model is stored yet.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory { initializer { AccountTransferViewModel(SdkAuthRepository()) } },
        )[AccountTransferViewModel::class.java]
        // Runs on every onCreate, so user data is fetched again after recreation too.
        viewModel.fetchUserData(this)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back does not finish the activity; the view model handles it as NavigationBack and
            // decides whether to send Close.
            override fun handleOnBackPressed() = viewModel.uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack)
        })
        viewModel.navigateTo.observe(this) { event ->
            when (event) {
                is AccountTransferViewModel.Event.Close -> {
                    // A Close with success gives RESULT_OK; any other Close gives RESULT_CANCELED.
                    setResult(if (event.success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
        setContent {
            // The activity host is provided around the theme so composables inside the screen can
            // reach this activity.
            ProvideActivityHost(ActivityHost.from(this)) {
                AppTheme {
                    Surface { AccountTransferScreen(viewModel, Modifier.fillMaxSize()) }
                }
            }
        }
    }

    companion object {
        fun startActivityIntent(activity: Activity, netflixActivityId: String): Intent {
            val intent = Intent(activity, AccountTransferActivity::class.java)
            // The session key of the calling activity goes into the intent so the new activity
            // joins that session.
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            return intent
        }
    }
}
