/*
 * Holds a GraphQL fragment's button data, with optional display text and a non-null press action.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotHawkinsButton(
    val __typename: String,
    val displayString: String?,
    val onPress: OnPress
) : Fragment.Data {

    /**
     * Press handler carrying its own typename plus a required, non-null action.
     */
    data class OnPress(
        val __typename: String,
        val anyAction: AnyAction
    )
}
