/*
 * Supplies the object-type descriptor named NGPAchievement_UnlockSuccess; the schema name it
 * registers differs from the Kotlin class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// NGPAchievement_UnlockSuccess (Object type)
class Tracked {
    @Suppress("ClassName")
    companion object {
        val type = ObjectType.Builder("NGPAchievement_UnlockSuccess")
            .build()
    }
}
