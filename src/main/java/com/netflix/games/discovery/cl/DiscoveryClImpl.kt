/*
 * Turns discovery UI events into CL events and passes each one to the static Logger. Impressions
 * go through a set of tracking infos, so each info is logged as presented once until
 * clearPresented empties the set. logPresentation has its own flag, which nothing here resets. A
 * detail-page click opens two nested sessions, closes them inner first, and then logs a Selected
 * event.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.CrossPlatformSharedMetadata
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger as ClLoggerImpl
import com.netflix.games.cl.ErrorReporter as ErrorLogger
import com.netflix.mediaclient.LogTag

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class DiscoveryClImpl : DiscoveryCl {

    /**
     * Holds each tracking info logged as presented since the last clearPresented. Membership goes
     * by equals and hashCode, so two GameTrackingInfo instances with the same field values count
     * as one.
     */
    private val presentedInfos = mutableSetOf<TrackingInfo>()
    /**
     * Once set to true, it stops logPresentation from logging anything further, for any view.
     */
    private var viewLogged = AtomicBoolean(false)
    private val clLogger = ClLoggerImpl()
    private val errorLogger = ErrorLogger(clLogger)


    override fun logError(message: String, throwable: Throwable?) {
        errorLogger.reportError(
            ErrorType.network,
            "GameDiscoveryNetworkError: $message",
            "Unknown"
        )
    }

    override fun logImpression(trackingInfo: TrackingInfo) {
        // each tracking info is logged as presented only once until the set is cleared
        if (presentedInfos.add(trackingInfo)) {
            val action = Presented(AppView.boxArt, false, trackingInfo)
            Logger.logEvent(action)
        }
    }

    /**
     * Builds a new random UUID string on each call instead of returning a stored id.
     */
    override fun currentSessionId(): String = UUID.randomUUID().toString()

    override fun logSharedMetadata(trackingInfo: TrackingInfo, phase: String) {
        val action = CrossPlatformSharedMetadata(phase, trackingInfo)
        Logger.logEvent(action)
    }

    override fun logEntityClicked(trackingInfo: TrackingInfo, sessionId: String?) {
        val action = Selected(AppView.boxArt, null, CommandValue.SelectCommand, trackingInfo)
        Logger.logEvent(action)
    }

    /**
     * Logs a Selected event with no tracking info, for a command that is not tied to one entity.
     */
    fun logCommand(view: AppView, command: CommandValue) {
        val action = Selected(view, null, command, null)
        Logger.logEvent(action)
    }

    /**
     * Only the first call logs a Presented event for its view; later calls log nothing, even when
     * they pass a different view.
     */
    fun logPresentation(view: AppView) {
        if (!viewLogged.get()) {
            viewLogged.set(true)
            val action = Presented(view, false, null)
            Logger.logEvent(action)
        }
    }

    override fun logDisplayPageClicked(trackingInfo: TrackingInfo) {
        // The Navigate session starts first and ends last, so the NavigationLevel session opens
        // and closes inside it. Both session ids may be null and are passed to endSession as they
        // are.
        val navigateSessionId : Long? = Logger.startSession(
            Navigate(
                AppView.gameDetails,
                null,
                CommandValue.ViewGameDetailsCommand,
                trackingInfo
            )
        )
        val navigationLevelSessionId : Long? = Logger.startSession(NavigationLevel(AppView.gameDetails, trackingInfo))
        Logger.endSession(navigationLevelSessionId)
        Logger.endSession(navigateSessionId)

        // After both sessions close, the click is also logged as a Selected event on the box art
        // with the game-details command.
        val selectedAction =
            Selected(AppView.boxArt, null, CommandValue.ViewGameDetailsCommand, trackingInfo)
        Logger.logEvent(selectedAction)
    }

    /**
     * Logs two Presented events for one info: first on the box art, then on the launch button when
     * isLaunch is true and on the install button otherwise. These events bypass presentedInfos, so
     * they are not deduplicated.
     */
    fun trackInstalled(trackingInfo: TrackingInfo, isLaunch: Boolean) {
        val view = if (isLaunch) {
            AppView.gameLaunchButton
        } else {
            AppView.gameInstallButton
        }
        val action = Presented(AppView.boxArt, false, trackingInfo)
        Logger.logEvent(action)
        val actionB = Presented(view, false, trackingInfo)
        Logger.logEvent(actionB)
    }

    fun trackLaunch(trackingInfo: TrackingInfo, isLaunch: Boolean) {
        val view = if (isLaunch) {
            AppView.gameLaunchButton
        } else {
            AppView.gameInstallButton
        }
        // The command follows the same flag as the view. True gives the launch button with
        // GameLaunchCommand; false gives the install button with GameInstallCommand.
        val command = if (isLaunch) CommandValue.GameLaunchCommand else CommandValue.GameInstallCommand
        val actionB = Selected(view, null, command, trackingInfo)
        Logger.logEvent(actionB)
    }

    override fun clearPresented() {
        // forget which tracking infos were already logged as presented
        presentedInfos.clear()
    }

    companion object : LogTag("DiscoveryClImpl")

    /**
     * Logs the game menu view as presented with no tracking info, and does so on every call.
     */
    override fun logGamePageFetch() {
        Logger.logEvent(Presented(AppView.netflixGameMenu, false, null))
    }

    override fun logAppIconClicked(trackingInfo: TrackingInfo) {
        // Sends the info as shared metadata with the phase "appIconClicked".
        logSharedMetadata(trackingInfo, "appIconClicked")
    }
}
