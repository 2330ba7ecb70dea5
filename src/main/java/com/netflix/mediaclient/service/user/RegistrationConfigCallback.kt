/*
 * Resumes a suspended fetchRegistrationConfig call with a RegistrationConfigResult built from
 * UserAgent's registration-configuration callback. Both outcomes read the trial status from the
 * owner when they run, so the result carries its value at completion.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RegistrationConfigCallback(
    private val continuation: CancellableContinuation<RegistrationConfigResult>,
    private val owner: GameUserManagerImpl,
) : UserAgent.NgpRegistrationConfigCallback {
    /**
     * Success always means CommonStatus.OK plus the mutation data.
     */
    override fun onRegistrationConfigSuccess(registrationConfigurationData: NgpRegistrationConfigurationMutation.Data) {
        val status = CommonStatus.OK
        val trialStatus = owner.getGameTrialStatus()
        continuation.resume(
            RegistrationConfigResult(status, trialStatus, registrationConfigurationData)
        )
    }

    /**
     * The failure status is passed through unchanged and the data is null.
     */
    override fun onRegistrationConfigFail(failStatus: Status) {
        continuation.resume(
            RegistrationConfigResult(failStatus, owner.getGameTrialStatus(), null)
        )
    }
}
