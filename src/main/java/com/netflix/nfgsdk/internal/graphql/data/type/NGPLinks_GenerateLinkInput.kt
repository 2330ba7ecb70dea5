/*
 * Holds the optional payload argument for generating a link, with equality and hashing over
 * payload alone; Absent, present null and present text all count as different values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class NGPLinks_GenerateLinkInput(
    val payload: Optional<String?> = Optional.Absent
) {
    /**
     * Only payload is compared; an omitted (Absent) payload never equals any present one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NGPLinks_GenerateLinkInput) return false
        val o = other as NGPLinks_GenerateLinkInput
        if (!payload.equals(o.payload)) return false
        return true
    }


    /**
     * Uses payload's own hash, so two inputs that are equal always hash alike.
     */
    override fun hashCode(): Int = payload.hashCode()


    override fun toString(): String = "NGPLinks_GenerateLinkInput(payload=" + payload + ")"
}
