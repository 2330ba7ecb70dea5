package com.netflix.mediaclient.service.nrts.impl

/**
 * Orders values by their string form.
 */
internal class StringValueComparator : Comparator<Any?> {
    /**
     * Null reads as "null" and numbers order as text, so 10 precedes 9.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        return "$o1".compareTo("$o2")
    }
}
