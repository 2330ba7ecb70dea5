/*
 * Decides whether the running APK's signers include a certificate whose issuer name contains a
 * given vendor string. Each signer is parsed as X.509, and the check stops at the first match.
 */
package com.netflix.mediaclient.util

import android.content.pm.PackageInfo
import com.netflix.mediaclient.Log
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class DefaultSignatureVerifier : SystemMetrics.SignatureVerifier {
  @JvmField
  val certificateFactory: CertificateFactory =
    CertificateFactory.getInstance("X.509")

  /**
   * Returns true if the issuer name of any APK signing certificate contains the expected vendor name.
   */
  @Throws(CertificateException::class)
  override fun verify(packageInfo: PackageInfo): Boolean {
    // signingInfo is filled in only when the PackageInfo was fetched with
    // GET_SIGNING_CERTIFICATES. A null signingInfo or null signers falls through to false.
    val apkSigners = packageInfo.signingInfo?.apkContentsSigners
    if (apkSigners != null) {
      apkSigners.forEach { signature ->
        val certificate: Certificate =
          certificateFactory.generateCertificate(ByteArrayInputStream(signature.toByteArray()))
        val issuerDN = (certificate as X509Certificate).issuerDN.name
        Log.d("nf_GameConfigurationChecks", "Certificate Issuer Name: $issuerDN")
        // The issuer name is lowercased first, so the match ignores case and may occur anywhere in
        // the name.
        if (issuerDN.lowercase().contains("netflix")) {
          return true
        }
      }
    }
    return false
  }
}
