/*
 * Holds one achievement as an Apollo fragment data object: a name, an optional definition wrapper
 * and a required status wrapper. Each wrapper pairs a type name with a nested object. The outer
 * equals, hashCode and toString hand off to the wrappers' own overrides, so two achievements
 * compare by value all the way down.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class Achievement (
    val name: String,
    val definition: Definition?,
    val status: Status
) : Fragment.Data {

    class Definition
    (
        val typename: String,
        val achievementDefinition: AchievementDefinition
    ) {
        companion object {
            const val SIZE = 8
        }

        // Equality returns true at once for the same instance, and otherwise needs both the type
        // name and the nested definition to match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Definition) return false

            if (typename != other.typename) return false
            if (achievementDefinition != other.achievementDefinition) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Folds the type name hash with the nested definition's hash using the factor 31; for
            // example, hashes 2 and 5 give 31*2+5 = 67.
            result = 31 * result + achievementDefinition.hashCode()
            return result
        }

        override fun toString(): String {
            // The printed label is __typename, although the property is named typename.
            return "Definition(__typename=$typename, achievementDefinition=$achievementDefinition)"
        }
    }

    class Status
    (
        val typename: String,
        val achievementStatus: AchievementStatus
    ) {
        companion object {
            const val SIZE = 8
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Status) return false

            if (typename != other.typename) return false
            if (achievementStatus != other.achievementStatus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + achievementStatus.hashCode()
            return result
        }

        override fun toString(): String {
            return "Status(__typename=$typename, achievementStatus=$achievementStatus)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Achievement) return false

        if (name != other.name) return false
        if (definition != other.definition) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null definition adds 0, so two achievements whose definitions are both null still
        // match on this field here and in equals.
        result = 31 * result + (definition?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "Achievement(name=$name, definition=$definition, status=$status)"
    }

}
