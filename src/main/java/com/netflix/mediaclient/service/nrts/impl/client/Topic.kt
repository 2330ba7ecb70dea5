/*
 * Serializable topic with a name, free-form JSON parameters and an optional update time that
 * defaults to null.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Topic(
    @JvmField var name: String,
    @JvmField var parameters: JsonElement,
    @JvmField var updatedAt: Long? = null,
)
