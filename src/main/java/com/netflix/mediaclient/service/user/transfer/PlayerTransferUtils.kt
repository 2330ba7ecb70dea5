/*
 * Reads guest-mode automation switches from string preferences, logs guest-mode setup and transfer
 * events through the Logger, and answers a few questions about the kept guest account data. The
 * three transfer events share one id held in guestTransferId: logTransferStarted creates it, and
 * logTransferCompleted and logTransferError copy it, so a transfer's start must be logged before
 * its end or error for the events to match. Each event also carries the current game play session
 * id and SDK type, read from NetflixPlatformProvider at the moment it is logged. A Status is
 * logged twice: once as its code's numeric value in text, and once as the code's enum name.
 */
package com.netflix.mediaclient.service.user.transfer

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GuestModeSetupEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransfer
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import java.util.UUID

class PlayerTransferUtils {
    /**
     * All members sit in the companion object, so callers use them without an instance, and
     * guestTransferId is one value shared by every caller in the process.
     */
    companion object {
        /**
         * Set only by logTransferStarted and never cleared here. End and error events reuse it so
         * they match the start event; while it is null, each gets a fresh random id that matches
         * no start event.
         */
        var guestTransferId: String? = null

        // Automation switches, read from preferences; each is on only when stored as "true"
        fun isFailCreateEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_create",
                "false"
            ).equals("true")

        /**
         * Each switch compares the stored text case-sensitively, so a stored "True" or "TRUE"
         * leaves the switch off.
         */
        fun isFailProfileSelectionEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_profile_selection",
                "false"
            ).equals("true")

        fun isFailHandleSelectionEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_handle_selection",
                "false"
            ).equals("true")

        /**
         * This checks the general transfer-call failure key. The next three switches read more
         * specific transfer-call failure keys, and each is read on its own: any number of them can
         * be on at once.
         */
        fun isFailureForced(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_transfer_call",
                "false"
            ).equals("true")

        fun isTransferTypeMergeEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_transfer_type_merge",
                "false"
            ).equals("true")

        fun isGuestInfoMissingForced(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_transfer_call_guest_not_found",
                "false"
            ).equals("true")

        fun isGuestProfileMissingForced(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_transfer_call_guest_is_registered",
                "false"
            ).equals("true")

        fun isMemberInfoMissingForced(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_transfer_call_current_player_is_guest",
                "false"
            ).equals("true")

        fun isClaimErrorForced(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_transfer_call_server_claim_error",
                "false"
            ).equals("true")

        fun isFailRegistrationEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_registration",
                "false"
            ).equals("true")

        fun isKrakenGuestModeEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_kraken_guest_mode_enable",
                "false"
            ).equals("true")

        fun isPuzzledGuestModeEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_puzzled_guest_mode_enable",
                "false"
            ).equals("true")

        // Null when the switch has not been set at all
        fun getMemberPlayedBefore(context: Context): Boolean? =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_member_played_before",
                null
            )?.equals("true")

        /**
         * This event does not read guestTransferId. Each call logs a fresh random id, so a
         * setup-end event is never tied to a transfer's start event.
         */
        fun logGuestModeSetupEnd(isGuest: Boolean, isSuccess: Boolean, isRetry: Boolean, status: Status) {
            val sessionId = NetflixPlatformProvider.getGamePlaySessionId()

            // The three Booleans reach the constructor in a different order from this method's
            // parameters. Because all three share one type, a reordering here still compiles but
            // logs the wrong flags.
            val endEvent = GuestModeSetupEnd(
                isSuccess,
                isRetry,
                isGuest,
                null,
                false,
                1L,
                status.getStatusCode().getValue().toString(),
                status.getStatusCode().name,
                0L,
                UUID.randomUUID().toString(),
                sessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
            Logger.logEvent(endEvent)
        }

        /**
         * Call logTransferStarted first. Otherwise this event carries either a random id or the id
         * left over from an earlier transfer.
         */
        fun logTransferCompleted(fromId: String, toId: String, transferType: TransferType, status: Status) {
            // fromId and toId are passed through unchecked. The status is logged in the same two
            // forms as in logGuestModeSetupEnd.
            val transferEnd = PlayerAccessGuestTransferEnd(
                fromId,
                toId,
                transferType,
                null,
                false,
                1L,
                status.getStatusCode().getValue().toString(),
                status.getStatusCode().name,
                0L,
                guestTransferId ?: UUID.randomUUID().toString(),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
            Logger.logEvent(transferEnd)
        }

        fun logTransferStarted(transferType: TransferType) {
            // The id is replaced on every start. If a second start comes before the first transfer
            // ends, the first transfer's end and error events carry the second id.
            guestTransferId = UUID.randomUUID().toString()
            val event = PlayerAccessGuestTransfer(
                transferType,
                guestTransferId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
            Logger.logEvent(event)
        }

        fun logTransferError(transferType: TransferType, errorCode: Int, errorMessage: String) {
            // Only errorMessage and errorCode change from call to call; the code is logged as its
            // decimal text. Every error event carries ErrorType.identity and the same fixed
            // explanation in the ErrorDetails array, whatever the code.
            val transferError = PlayerAccessGuestTransferError(
                transferType,
                1L,
                null,
                null,
                ErrorType.identity,
                guestTransferId ?: UUID.randomUUID().toString(),
                ErrorDetails(
                    errorMessage,
                    errorCode.toString(),
                    true,
                    null,
                    arrayOf("An error occurred during guest mode transfer")
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
            Logger.logEvent(transferError)
        }

        /**
         * For example, transferTypeFor(true) gives TransferType.guest and transferTypeFor(false)
         * gives TransferType.member.
         */
        fun transferTypeFor(isGuest: Boolean) = if (isGuest) TransferType.guest else TransferType.member

        fun hasGuestAccountData(): Boolean {
            // This gives false both when no guest account data is stored and when the stored
            // data's isGuest() is false.
            return GuestModeRepository.getInstance().getGuestAccountData()?.isGuest() ?: false
        }

        /**
         * This is true only when state, mode and modeFields are all non-null and the
         * onNGPSignupAccountConfirmMode fragment is present. Any null along the chain gives false.
         */
        fun hasSignupAccountConfirmMode(state: SignupFlowState?): Boolean =
            state?.mode?.modeFields?.onNGPSignupAccountConfirmMode != null

        /**
         * The repository singleton is asked on every call, and nothing is cached here.
         */
        fun isGuestModeAvailable(): Boolean = GuestModeRepository.getInstance().isGuestModeAvailable()
    }
}

/** The name the transfer helpers use for the kept guest account data. */
typealias GuestModeRepository = com.netflix.mediaclient.service.user.GuestAccountDataManager
