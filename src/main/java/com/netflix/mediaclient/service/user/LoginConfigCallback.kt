/*
 * Resumes a suspended fetchLoginConfig call with a LoginConfigResult built from UserAgent's
 * login-configuration callback. Each outcome asks the owner for the game trial status at the
 * moment it fires.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LoginConfigCallback(
    private val continuation: CancellableContinuation<LoginConfigResult>,
    private val owner: GameUserManagerImpl,
) : UserAgent.NgpLoginConfigCallback {
    /**
     * The status is always CommonStatus.OK here, regardless of what the query data contains.
     */
    override fun onLoginConfigSuccess(loginConfigurationData: NgpLoginConfigurationQuery.Data) {
        val status = CommonStatus.OK
        val trialStatus = owner.getGameTrialStatus()
        continuation.resume(
            LoginConfigResult(status, trialStatus, loginConfigurationData)
        )
    }

    /**
     * The caller's failure status is kept as is and the configuration data is null.
     */
    override fun onLoginConfigFail(failStatus: Status) {
        continuation.resume(
            LoginConfigResult(failStatus, owner.getGameTrialStatus(), null)
        )
    }
}
