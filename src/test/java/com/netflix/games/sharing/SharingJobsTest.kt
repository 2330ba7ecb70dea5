/*
 * Drives SharingApi.showShareModal through Robolectric. For a signed-in player the call starts
 * ShareActivity, which on window focus launches an ACTION_CHOOSER whose wrapped intent carries the
 * message and the link. A recreated ShareActivity does not launch the chooser again but still logs
 * the chooser's result. With no profile signed in, the call logs an error and starts nothing.
 * Robolectric only records started activities, so each test pops the ShareActivity intent from the
 * application's queue and builds the activity from it.
 */
package com.netflix.games.sharing

import android.app.Activity
import android.content.Intent
import com.netflix.games.internal.ClientLogs
import com.netflix.games.internal.GameHost
import com.netflix.games.progression.MemberSignIn
import com.netflix.mediaclient.ui.sharing.ShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The share modal, from the sharing API: opened for the signed-in player, refused with nobody signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class SharingJobsTest {
    /**
     * The application object from GameHost; its shadow holds the queue of activities the SDK
     * started.
     */
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun theShareModalOffersTheGamesMessageAndLinkInTheSystemShareSheet() {
        val games = MemberSignIn.start()
        // A bare Activity is created, started and resumed first, so a foreground activity exists
        // when the modal is requested.
        Robolectric.buildActivity(Activity::class.java).setup()

        games.getSharingApi().showShareModal(ShareModalConfig("Beat my score", "https://example.com/links/7"))
        var started: Intent? = null
        // Each poll pops one intent from the queue, which consumes it, and keeps it in started.
        // The loop stops on the first intent aimed at ShareActivity, and any intent for another
        // class popped before it is dropped.
        assertTrue(GameHost.idleUntil { shadowOf(app).nextStartedActivity?.also { started = it }?.component?.className == ShareActivity::class.java.name })
        // ShareActivity is built from the captured intent, so it receives the message and link the
        // SDK put there.
        val share = Robolectric.buildActivity(ShareActivity::class.java, started).setup().get()
        // the share sheet opens once the activity's window has the focus
        share.onWindowFocusChanged(true)

        // The chooser is started for a result, so it appears in the ShareActivity shadow's
        // for-result queue and not in the application's queue.
        val chooser = shadowOf(share).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent under EXTRA_INTENT; the typed two-argument
        // getParcelableExtra is the API 33 form. Both !! fail the test if the wrapped intent or
        // its text is missing.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text itself is the assertion message, so a failure shows what was shared.
        assertTrue(text, "Beat my score" in text && "https://example.com/links/7" in text)
    }

    @Test
    fun theShareSheetsAnswerReachesTheShareScreenRebuiltWhileTheSheetWasOpen() {
        val games = MemberSignIn.start()
        Robolectric.buildActivity(Activity::class.java).setup()
        games.getSharingApi().showShareModal(ShareModalConfig("Beat my score", "https://example.com/links/7"))
        var started: Intent? = null
        assertTrue(GameHost.idleUntil { shadowOf(app).nextStartedActivity?.also { started = it }?.component?.className == ShareActivity::class.java.name })
        val controller = Robolectric.buildActivity(ShareActivity::class.java, started).setup()
        controller.get().onWindowFocusChanged(true)
        // Kept for its requestCode, which the recreated activity must recognise when the result
        // arrives.
        val chooser = shadowOf(controller.get()).nextStartedActivityForResult

        // the screen turns while the sheet is open: the sheet is not opened again, and its answer is reported
        val share = controller.recreate().get()
        // The safe calls let an empty queue pass as well: the check only fails if a second chooser
        // was launched.
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(share).nextStartedActivityForResult?.intent?.action)
        // Delivers a cancel with the original request code to the new instance, as the system does
        // after a configuration change.
        shadowOf(share).callOnActivityResult(chooser.requestCode, Activity.RESULT_CANCELED, null)
        // single() also fails if the end event was logged zero times or more than once.
        assertEquals("CANCELLED", ClientLogs.events("ShowShareModalEnd").single().get("statusMessage").asString)
    }

    @Test
    fun withNobodySignedInTheShareModalAnswersItsErrorAndOpensNothing() {
        // The SDK is started without MemberSignIn, so no profile is selected when the call
        // arrives.
        val games = GameHost.startSdk()
        Robolectric.buildActivity(Activity::class.java).setup()

        games.getSharingApi().showShareModal(ShareModalConfig("Beat my score", "https://example.com/links/7"))

        assertEquals("ERROR_USER_PROFILE_NOT_SELECTED", ClientLogs.events("ShowShareModalEnd").single().get("statusMessage").asString)
        // An empty queue shows that neither ShareActivity nor a chooser was started.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
