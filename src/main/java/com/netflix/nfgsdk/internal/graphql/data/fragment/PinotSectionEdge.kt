/*
 * Holds one edge of a section list: an id, a cursor and an optional Node, which pairs a typename
 * with an optional PinotSectionData fragment. Both classes define equals, hashCode and toString by
 * hand over all their properties, so instances with equal field values compare equal and hash
 * alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data for `PinotSectionEdge`.
 */
class PinotSectionEdge(
    val id: String,
    val cursor: String,
    val node: Node?,
) : Fragment.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotSectionEdge) return false
        if (id != other.id) return false
        if (cursor != other.cursor) return false
        if (node != other.node) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cursor.hashCode()
        // A null node contributes 0. For example, id "a", cursor "b" and node null give 31 * (31 *
        // 97 + 98) + 0 = 96255.
        result = 31 * result + (node?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PinotSectionEdge(" +
        "id=$id, " +
        "cursor=$cursor, " +
        "node=$node)"

    class Node(
        val typename: String,
        val pinotSectionData: PinotSectionData?,
    ) {
        companion object {
            const val TYPE_ID = 8
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
            if (typename != other.typename) return false
            if (pinotSectionData != other.pinotSectionData) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // A null pinotSectionData contributes 0, so the hash then depends only on typename.
            result = 31 * result + (pinotSectionData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Node(" +
            "__typename=$typename, " +
            "pinotSectionData=$pinotSectionData)"
    }
}
