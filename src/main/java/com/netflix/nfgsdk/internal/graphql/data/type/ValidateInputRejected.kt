/*
 * Holds only the NGP_GameSignupConfig object-type descriptor, which declares no interfaces and is
 * built when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// NGP_GameSignupConfig (Object type)
class ValidateInputRejected {
    @Suppress("ClassName")
    companion object {
        val type = ObjectType.Builder("NGP_GameSignupConfig")
            .build()
    }
}
