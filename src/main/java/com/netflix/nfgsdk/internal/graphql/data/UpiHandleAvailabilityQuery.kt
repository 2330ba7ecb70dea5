/*
 * Wraps a GraphQL query that asks whether a UPI handle is available, in the form the Apollo
 * runtime expects. The runtime writes the handle through HandleWriter and decodes the reply
 * through the generated response adapter into Data. The answer arrives as a nullable
 * UpiHandleAvailability whose __typename names the concrete server type. Its two nullable members
 * mirror the document's inline fragments: the available branch leads to a LocalizedDescription,
 * and the unavailable branch leads to an Alert. Every class here compares and hashes by all of its
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields
import com.netflix.nfgsdk.internal.graphql.data.adapter.HandleWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiHandleAvailabilityQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiHandleAvailabilitySelections

/**
 * handle is non-null, matching the String! type of $handle in the document, so a query cannot be
 * built without one.
 */
public class UpiHandleAvailabilityQuery(
  public val handle: String,
) : Query<UpiHandleAvailabilityQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // HandleWriter receives this whole instance and reads handle from it.
    HandleWriter.write(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the response adapter's Data entry so the result is read from the top-level JSON
   * object.
   */
  public override fun adapter(): Adapter<Data> = UpiHandleAvailabilityQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    // Describes the root object as a field named data of the schema's Query type, with the
    // generated selections that mirror the document's selection set.
    return CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
    ).selections(UpiHandleAvailabilitySelections.selections()).build()
  }

  /**
   * Equality rests on handle alone, so two queries for the same handle are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UpiHandleAvailabilityQuery) return false
    if (handle != other.handle) return false
    return true
  }

  /**
   * Delegates to the String hash, so equal handles give equal hashes, as equals requires.
   */
  public override fun hashCode(): Int = handle.hashCode()

  public override fun toString(): String = "UpiHandleAvailabilityQuery(handle=$handle)"

  /**
   * upiHandleAvailability is nullable, so readers must cope with the server returning no result
   * for the handle.
   */
  public class Data(
    public val upiHandleAvailability: UpiHandleAvailability?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) return false
      if (upiHandleAvailability != other.upiHandleAvailability) return false
      return true
    }

    public override fun hashCode(): Int = upiHandleAvailability.hashCode()

    public override fun toString(): String = "Data(upiHandleAvailability=$upiHandleAvailability)"
  }

  /**
   * __typename tells which concrete type the server returned, and the two nullable fields
   * correspond to the ... on UPIHandleAvailable and ... on UPIHandleUnavailableError inline
   * fragments of the document.
   */
  public class UpiHandleAvailability(
    public val __typename: String,
    public val onUPIHandleAvailable: OnUPIHandleAvailable?,
    public val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UpiHandleAvailability) return false
      if (__typename != other.__typename) return false
      if (onUPIHandleAvailable != other.onUPIHandleAvailable) return false
      if (onUPIHandleUnavailableError != other.onUPIHandleUnavailableError) return false
      return true
    }

    /**
     * A null member hashes to 0, so a typename hashing to h with both branches null gives 31 * (31
     * * h + 0) + 0 = 961 * h.
     */
    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + onUPIHandleAvailable.hashCode()
      __result = 31 * __result + onUPIHandleUnavailableError.hashCode()
      return __result
    }

    public override fun toString(): String = "UpiHandleAvailability(__typename=$__typename, onUPIHandleAvailable=$onUPIHandleAvailable, onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"
  }

  /**
   * Holds what the UPIHandleAvailable branch selects; localizedDescription is nullable, so an
   * available result may carry no description.
   */
  public class OnUPIHandleAvailable(
    public val localizedDescription: LocalizedDescription?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnUPIHandleAvailable) return false
      if (localizedDescription != other.localizedDescription) return false
      return true
    }

    /**
     * A null description hashes to 0, so all instances without a description share one hash and
     * are equal.
     */
    public override fun hashCode(): Int = localizedDescription.hashCode()

    public override fun toString(): String = "OnUPIHandleAvailable(localizedDescription=$localizedDescription)"
  }

  /**
   * Pairs the description's __typename with the fields from the localizedStringFields fragment,
   * which selects __typename and value with no locale argument.
   */
  public class LocalizedDescription(
    public val __typename: String,
    public val localizedStringFields: LocalizedStringFields,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is LocalizedDescription) return false
      if (__typename != other.__typename) return false
      if (localizedStringFields != other.localizedStringFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + localizedStringFields.hashCode()
      return __result
    }

    public override fun toString(): String = "LocalizedDescription(__typename=$__typename, localizedStringFields=$localizedStringFields)"
  }

  /**
   * Holds what the UPIHandleUnavailableError branch selects; alert is nullable, so an unavailable
   * result may come without any dialog to show.
   */
  public class OnUPIHandleUnavailableError(
    public val alert: Alert?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnUPIHandleUnavailableError) return false
      if (alert != other.alert) return false
      return true
    }

    public override fun hashCode(): Int = alert.hashCode()

    public override fun toString(): String = "OnUPIHandleUnavailableError(alert=$alert)"
  }

  /**
   * Pairs the alert's __typename with the AlertFields fragment, which selects a title, message,
   * error code and the labels of a dismiss action and a secondary action.
   */
  public class Alert(
    public val __typename: String,
    public val alertFields: AlertFields,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Alert) return false
      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false
      return true
    }

    /**
     * Same 31-multiplier scheme; for example, a typename hash of 1 and a fields hash of 4 give 31
     * * 1 + 4 = 35.
     */
    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + alertFields.hashCode()
      return __result
    }

    public override fun toString(): String = "Alert(__typename=$__typename, alertFields=$alertFields)"
  }

  public companion object {
    public const val OPERATION_ID: String = "63b7d716-228e-4d5e-b01e-4f19d3d046ea"

    /**
     * The getter builds the string on each access, and ${'$'} keeps $handle a literal GraphQL
     * variable instead of a Kotlin template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query upiHandleAvailability(${'$'}handle: String!) { upiHandleAvailability(handle: ${'$'}handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

    /**
     * Starts with a lowercase letter, exactly as the operation is named in OPERATION_DOCUMENT, and
     * is returned by name().
     */
    public const val OPERATION_NAME: String = "upiHandleAvailability"
  }
}
