/*
 * Turns the UserAgent account-upgrade callback into the one value that a suspended
 * fetchAccountUpgradeConfig call resumes with. Both outcomes read the game trial status from the
 * owner when the callback fires, not when the request was made.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AccountUpgradeCallback(
    private val continuation: CancellableContinuation<AccountUpgradeConfigResult>,
    private val owner: GameUserManagerImpl,
) : UserAgent.NgpAccountUpgradeConfigCallback {
    /**
     * Success is always reported as CommonStatus.OK, whatever the mutation data holds.
     */
    override fun onAccountUpgradeConfigSuccess(accountUpgradeConfigurationData: NgpAccountUpgradeMutation.Data) {
        val status = CommonStatus.OK
        val trialStatus = owner.getGameTrialStatus()
        continuation.resume(
            AccountUpgradeConfigResult(status, trialStatus, accountUpgradeConfigurationData)
        )
    }

    /**
     * The failure status passes through unchanged and the data is null, so callers must null-check
     * it.
     */
    override fun onAccountUpgradeConfigFail(failStatus: Status) {
        continuation.resume(
            AccountUpgradeConfigResult(failStatus, owner.getGameTrialStatus(), null)
        )
    }
}
