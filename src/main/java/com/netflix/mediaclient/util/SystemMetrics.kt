/*
 * A process-wide singleton checks the app's own SSO setup. On construction it runs four checks
 * against its own package and caches each result in a public field: the signature comes from the
 * vendor certificate, the SSO permission is declared with signature protection, the app requests
 * that permission, and the content provider is configured. checkGameConfiguration reads those
 * fields. It continues at once if the signature check fails, if all three SSO checks pass, or if
 * the warning was already acknowledged; otherwise it shows a dialog and continues only from its OK
 * action. Every check logs and returns false on any exception.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.storage.cp.NgpContentProvider

/**
 * Utility class to check game configuration for SSO.
 */
class SystemMetrics(
    private val application: Application,
    private val verifier: SignatureVerifier
) {
    /**
     * verify may throw; verifySignature turns any exception into false.
     */
    interface SignatureVerifier {
        @Throws(Exception::class)
        fun verify(packageInfo: PackageInfo): Boolean
    }

    companion object {
        @Volatile
        private var instance: SystemMetrics? = null

        private fun defaultVerifier(): SignatureVerifier = DefaultSignatureVerifier()
        
        fun getInstance(
            context: Context,
            verifier: SignatureVerifier = defaultVerifier()
        ): SystemMetrics {
            // Double-checked locking on the volatile field. The verifier argument takes effect
            // only on the call that creates the instance, and later calls ignore it.
            return instance ?: synchronized(this) {
                instance ?: SystemMetrics(
                    context.applicationContext as Application,
                    verifier
                )
                    .also { instance = it }
            }
        }
    }

    /**
     * These initializers run once, in declaration order, when the instance is constructed. They
     * are not recomputed afterwards unless a caller reassigns the fields.
     */
    @JvmField
    var ssoPermissionDeclared: Boolean = checkSsoPermissionDeclared()

    @JvmField
    var ssoPermissionRequested: Boolean = checkSsoPermissionRequested()

    @JvmField
    var contentProviderConfigured: Boolean = checkContentProvider()

    @JvmField
    var signatureValid: Boolean = verifySignature()

    /**
     * Held in memory on the single instance, so once the warning is accepted it is not shown again
     * while the process lives.
     */
    private var acknowledged = false

    fun checkGameConfiguration(activity: NetflixActivity, onComplete: () -> Unit) {
        if (acknowledged) {
            onComplete()
            return
        }
        // Example: the signature is valid and the permission is declared and requested, but the
        // provider is not exported. contentProviderConfigured is false, so the dialog is shown and
        // onComplete waits for OK.
        if (signatureValid) {
            if (ssoPermissionDeclared && ssoPermissionRequested && contentProviderConfigured) {
                onComplete()
                return
            }
            val messages = mutableListOf<String>()

            messages.add("❌ SSO Configuration is missing or incorrect. SSO will not work as expected.")

            activity.displayServiceAgentDialog(
                "Game configuration issues",
                "This game is not acceptable for publication.\n${
                    messages.joinToString(
                        "\n"
                    )
                }",
                activity.getString(R.string.label_ok),
                {
                    // Acknowledge the warning and continue
                    acknowledged = true
                    onComplete()
                },
                false
            )
        } else {
            onComplete()
        }
    }

    private fun verifySignature(): Boolean {
        return try {
            val packageInfo: PackageInfo =
                application.packageManager.getPackageInfo(
                    application.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            // A missing package or a throwing verifier lands in the catch block and yields false.
            verifier.verify(packageInfo)
        } catch (e: Exception) {
            Log.e("nf_GameConfigurationChecks", e, "Failed to verify Netflix signature.")
            return false
        }
    }

    private fun checkSsoPermissionDeclared(): Boolean {
        return try {
            val permissionInfo = application.packageManager.getPermissionInfo(
                "com.netflix.nfgsdk.permission.ngpstore",
                PackageManager.GET_META_DATA
            )

            // getPermissionInfo throws if no installed package declares the permission. If it is
            // found, it counts only when its protection includes the signature bit, so a
            // normal-protection permission (0) gives false.
            return (permissionInfo.protection and PermissionInfo.PROTECTION_SIGNATURE) != 0
        } catch (e: Exception) {
            Log.e("nf_GameConfigurationChecks", e, "SSO permission not declared.")
            return false
        }
    }

    private fun checkSsoPermissionRequested(): Boolean {
        return try {
            val packageInfo = application.packageManager
                .getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS)
            // requestedPermissions is null when the app requests no permissions, which gives
            // false.
            return packageInfo.requestedPermissions?.contains("com.netflix.nfgsdk.permission.ngpstore") ?: false
        } catch (e: Exception) {
            Log.e("nf_GameConfigurationChecks", e, "SSO permission not requested.")
            return false
        }
    }

    private fun checkContentProvider(): Boolean {
        return try {
            val componentName = ComponentName(
                application.packageName,
                NgpContentProvider::class.java.name
            )
            val providerInfo = application.packageManager.getProviderInfo(
                componentName,
                PackageManager.GET_META_DATA
            )
            // All five conditions must hold. Both read and write permissions must equal the SSO
            // permission exactly, and a provider missing from the manifest throws and gives false.
            return providerInfo.enabled &&
                    providerInfo.exported &&
                    providerInfo.grantUriPermissions &&
                    providerInfo.readPermission == "com.netflix.nfgsdk.permission.ngpstore" &&
                    providerInfo.writePermission == "com.netflix.nfgsdk.permission.ngpstore"
        } catch (e: Exception) {
            Log.e("nf_GameConfigurationChecks", e, "SSO content provider misconfigured.")
            return false
        }
    }

}
