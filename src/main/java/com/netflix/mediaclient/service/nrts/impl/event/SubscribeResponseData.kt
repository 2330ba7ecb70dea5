package com.netflix.mediaclient.service.nrts.impl.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 订阅响应信息
 */
@Serializable
@SerialName("com.netflix.mediaclient.service.nrts.impl.event.SubscribeResponseData")
internal data class SubscribeResponseData(
    val category: String,
    val type: String,
    val operationId: String,
    val topics: List<Topic>,
)
