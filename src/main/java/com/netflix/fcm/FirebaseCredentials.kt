package com.netflix.fcm

/**
 * Data class for the Firebase credential parameters.
 */
data class FirebaseCredentials(
    val apiKey: String,
    val applicationId: String,
    val projectId: String,
    val gcmSenderId: String?
)
