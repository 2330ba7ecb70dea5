/*
 * Builds, as Apollo compiled selections, the field tree that the ngpProgress_deleteSlot mutation
 * requests. The lists are built leaf-first, because object properties initialize in declaration
 * order and each list wraps the ones declared above it. Only `selections` is public, and it is the
 * root. The mutation returns a union-like outcome: `__typename` plus one fragment for each of the
 * three result types. On a conflict, that fragment reaches down into a snapshot whose fields come
 * from DirectDownloadSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_DeleteSlotOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set of the ngpProgress_deleteSlot mutation.
 */
object DeleteSlotSelections {
    /**
     * Innermost level. `__typename` is selected next to the fragment so the response reader can
     * check the object's type against NGPProgress_Snapshot before it applies the
     * DirectDownloadSelections fields.
     */
    private val snapshotFragmentFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPProgress_Snapshot",
                    possibleTypes = listOf(
                            "NGPProgress_Snapshot"
                    )
            ).selections(
                    selections = DirectDownloadSelections.selections
            ).build()
    )

    /**
     * Selected only inside the conflict-error fragment. `currentSnapshot` is not wrapped in
     * notNull, so the response may carry null here, and the snapshot fields are then absent.
     */
    private val currentSnapshotFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "currentSnapshot",
                    type = PlayerAccessCheckEnd.type
            ).selections(
                    selections = snapshotFragmentFields
            ).build()
    )

    /**
     * On success, both IDs are declared non-null, so a successful response must supply each one.
     */
    private val deleteSuccessFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "slotClientId",
                    type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "lastSnapshotId",
                    type = GraphQLID.type.notNull()
            ).build()
    )

    /**
     * `description` is nullable, so a validation error can arrive without text.
     */
    private val validationErrorFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "description",
                    type = GraphQLString.type
            ).build()
    )

    /**
     * Each fragment lists exactly one possible type, so the `__typename` in a response selects at
     * most one of the three. For example, `NGPProgress_DeleteSlotSuccess` yields slotClientId and
     * lastSnapshotId. A type outside these three yields only `__typename`.
     */
    private val resultFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPProgress_SlotConflictError",
                    possibleTypes = listOf(
                            "NGPProgress_SlotConflictError"
                    )
            ).selections(
                    selections = currentSnapshotFields
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPProgress_DeleteSlotSuccess",
                    possibleTypes = listOf(
                            "NGPProgress_DeleteSlotSuccess"
                    )
            ).selections(
                    selections = deleteSuccessFields
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPProgress_ValidationError",
                    possibleTypes = listOf(
                            "NGPProgress_ValidationError"
                    )
            ).selections(
                    selections = validationErrorFields
            ).build()
    )

    /**
     * The single argument takes its name from Mutation.dataArgument3, and its value is an
     * input-object map built from two operation variables. For example, slotName="s1" and
     * snapShotId="x9" become {slotClientId: "s1", currentSnapshotId: "x9"}. The variable names
     * must match those the operation declares, including the casing of snapShotId. The outcome
     * type is not notNull, so the whole field may be null.
     */
    private val deleteSlotFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "ngpProgress_deleteSlot",
                    type = NGPProgress_DeleteSlotOutcome.type
            ).arguments(
                    listOf(
                            CompiledArgument.Builder(
                                    Mutation.dataArgument3
                            ).value(
                                    mapOf(
                                            "slotClientId" to CompiledVariable("slotName"),
                                            "currentSnapshotId" to CompiledVariable("snapShotId")
                                    )
                            ).build()
                    )
            ).selections(
                    selections = resultFields
            ).build()
    )

    @JvmStatic
    val selections: List<CompiledSelection> = deleteSlotFields
}
