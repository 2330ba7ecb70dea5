package com.netflix.mediaclient.service.nrts.impl.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 响应信息
 */
@Serializable
@SerialName("com.netflix.mediaclient.service.nrts.impl.event.Topic")
internal data class Topic(
    val success: Boolean,
    val subscriptionId: String? = null,
)
