/*
 * Gives JSON-backed topic parameters a value equality that ignores key order. At construction the
 * JSONObject is turned into nested maps and lists. That tree is rendered once into a canonical
 * string, with keys sorted and list items sorted by their string form. equals, hashCode and
 * toString all use that string.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsTopicParameters
import org.json.JSONArray
import org.json.JSONObject

class NrtsParametersJsonImpl(val json: JSONObject) : NrtsTopicParameters {

    private val formatted = formatMap(toMap(json))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NrtsParametersJsonImpl

        return formatted == other.formatted
    }

    override fun hashCode(): Int {
        return formatted.hashCode()
    }

    override fun toString(): String {
        return "NrtsParametersJsonImpl(%s)".format(formatted)
    }

    private fun formatMap(map: Map<String, Any?>) =
        map.toSortedMap().entries.joinToString(", ", "(", ")", transform = ::mapElementToString)

    /**
     * Sorting makes [2, 1] and [1, 2] format the same, so arrays compare equal whatever their
     * order; numbers sort as strings, so 10 comes before 9.
     */
    private fun formatList(list: List<Any?>) =
        list.sortedWith(StringValueComparator()).joinToString(", ", "[", "]", transform = ::listElementToString)

    private fun toMap(obj: JSONObject): Map<String, Any?> = obj.keys().asSequence().associateBy(
        { it },
        {
            var res = obj.get(it)
            if (res is JSONArray) {
                // An array becomes a list by wrapping it in a JSONObject keyed "0", "1", and so
                // on, then taking the values; formatList later sorts them.
                res = toMap(JSONObject((0 until res.length()).associate { index -> index.toString() to res.get(index) })).values.toList()
            } else if (res is JSONObject) {
                res = toMap(res)
            } else if (res == JSONObject.NULL) {
                // JSONObject.NULL becomes Kotlin null, so it formats as null.
                res = null
            }
            res
        }
    )

    private fun mapElementToString(entry: Map.Entry<String, Any?>): String = when (val value = entry.value) {
        is Map<*, *> -> "${entry.key}=${formatMap(value as Map<String, Any?>)}"
        is List<*> -> "${entry.key}=${formatList(value)}"
        else -> entry.toString()
    }

    private fun listElementToString(o: Any?): String = when (o) {
        is Map<*, *> -> formatMap(o as Map<String, Any?>)
        is List<*> -> formatList(o)
        else -> o.toString()
    }

}
