/*
 * Wraps one nullable string as topic parameters; two instances are equal exactly when their
 * strings are equal, and only this class can set the string.
 */
package com.netflix.mediaclient.service.e.c

import com.netflix.mediaclient.service.nrts.api.NrtsTopicParameters

class NrtsParametersStringImpl : NrtsTopicParameters {
    var valueAsString: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NrtsParametersStringImpl) {
            return false
        }
        return valueAsString == other.valueAsString
    }

    override fun hashCode(): Int {
        return valueAsString?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NrtsParametersStringImpl(valueAsString=$valueAsString)"
    }
}
