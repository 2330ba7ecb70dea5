/*
 * Marks whether a cloud-save request was sent or a reply was received.
 */
package com.netflix.cl.model.game

enum class CloudSaveRequestStatus {
    sent,
    received
}
