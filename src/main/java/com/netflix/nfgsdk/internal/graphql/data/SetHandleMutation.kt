/*
 * Defines an Apollo GraphQL mutation that sends one non-null handle string and reads back a typed
 * result. Apollo takes the request text from document(), id() and name(), and writes the variables
 * through serializeVariables. It then parses the response with the generated adapter from
 * adapter() into the nested Data classes below. The result is one union field whose concrete type
 * is either a success carrying the full handle or one of three error shapes that each carry an
 * alert.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SetHandleMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.CommandValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.selections.SetHandleSelections

/**
 * Instances are value-like: the handle is the only state, and equals, hashCode and toString all
 * depend on it alone.
 */
class SetHandleMutation(
    val handle: String,
) : Mutation<SetHandleMutation.Data> {

    /**
     * The generated response adapter is wrapped as an object adapter so Apollo can read the whole
     * Data tree from the response JSON.
     */
    override fun adapter(): Adapter<Data> = SetHandleMutation_ResponseAdapter.Data.obj();

    /**
     * Describes the selection set rooted at the schema's Mutation type, so Apollo can walk the
     * response field by field.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
            .selections(SetHandleSelections.root())
            .build();

    override fun document(): String  = OPERATION_DOCUMENT;

    /**
     * Fixed operation identifier that Apollo can send in place of the full document text.
     */
    override fun id(): String {
        return "dc81ba66-bc83-4a43-a2c0-1b756afb3fac"
    }

    override fun name(): String {
        return "upiSetHandle"
    }

    /**
     * Two operations are equal exactly when their handles match, which keeps equals consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetHandleMutation) {
            return false
        }
        val that = other as SetHandleMutation
        if (handle != that.handle) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return handle.hashCode()
    }

    override fun toString(): String {
        return "UpiSetHandleMutation(handle=$handle)"
    }

    /**
     * Writing the handle variable is delegated to CommandValue.toJson, which receives the whole
     * operation.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,

    ) {
        CommandValue.toJson(writer, this, customScalarAdapters)

    }

    /**
     * Each On-prefixed property maps to one inline fragment in the document, and __typename names
     * the concrete type the server returned.
     */
    data class UpiSetHandle(
        val __typename: String,
        val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
        val onUPIHandleValidationError: OnUPIHandleValidationError?,
        val onUPIHandleModerationError: OnUPIHandleModerationError?,
        val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
    )

    data class OnUPISetHandleSuccess(
        val handle: Handle?
    )

    data class Handle(
        val __typename: String,
        val fullHandle: String?
    )

    data class OnUPIHandleValidationError(
        val __typename: String,
        val alert: Alert?
    )

    /**
     * Alert, Alert1 and Alert2 share the same shape, one per error branch, and each wraps the
     * shared alertFields fragment.
     */
    data class Alert(
        val __typename: String,
        val alertFields: AlertFields,
    )

    data class OnUPIHandleModerationError(
        val __typename: String,
        val alert: Alert1?
    )

    data class Alert1(
        val __typename: String,
        val alertFields: AlertFields,
    )

    data class OnUPIHandleUnavailableError(
        val __typename: String,
        val alert: Alert2?
    )

    data class Alert2(
        val __typename: String,
        val alertFields: AlertFields,
    )

    /**
     * Root of the parsed response, and upiSetHandle may be null.
     */
    data class Data(
        val upiSetHandle: UpiSetHandle?
    ) : Mutation.Data

    companion object {
        /**
         * The text declares $handle as String!, so a value must always be sent. The alertFields
         * fragment in turn spreads localizedStringFields, so both fragment definitions must stay
         * in the document.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation upiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"
    }
}
