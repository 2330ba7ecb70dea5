/*
 * Defines the acknowledgeInvitation GraphQL mutation for Apollo Kotlin and the response classes it
 * produces. An instance holds only the input list. Apollo uses serializeVariables to write that
 * list as the $input variable and uses id(), name() and document() to describe the operation. The
 * server's JSON is read back through adapter() into Data, which holds an AcknowledgeResult, which
 * in turn holds at most one filled branch: OnSuccess, OnError or ValidationError. All classes
 * define equality and hashing by hand over their fields, so results can be compared by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CompositeMetricsAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeInvitation as AcknowledgeInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput

/**
 * Equality depends only on input, so two instances built from equal lists compare equal and hash
 * alike.
 */
class AcknowledgeInvitation(val input: List<NGPSocial_AcknowledgeNotificationInput>) : Mutation<AcknowledgeInvitation.Data> {
    /**
     * The identifier is constant for every instance and does not vary with input.
     */
    override fun id(): String = "ae04b868-871f-4194-91d0-f482bd41978f"

  public companion object {
        /**
         * The variable is a non-null list of non-null inputs, so an empty list is valid but null
         * is not. The three inline fragments decide which on* property of
         * AcknowledgeResult is filled for a given __typename.
         */
        public fun documentText(): String = "mutation acknowledgeInvitation(${"$"}input: [NGPSocial_AcknowledgeNotificationInput!]!) { ngpSocial_acknowledgeInvitation(input: ${"$"}input) { __typename ... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } ngpCurrentPlayer { id } } ... on NGPSocial_AcknowledgeNotificationError { developerMessage } ... on NGPSocial_ErrorOutcome { developerMessage } } }"
  }
  /**
   * The text lives in the companion so it can be read without building an instance.
   */
  override fun document(): String = AcknowledgeInvitation.documentText()

  /**
   * This must match the operation name written inside documentText, "acknowledgeInvitation".
   */
  override fun name(): String = "acknowledgeInvitation"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The generated variables adapter reads this instance's input and writes it to the writer.
    AcknowledgeInvitation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * The adapter from CompositeMetricsAdapters parses the response into Data, and obj() wraps it as
   * an object adapter.
   */
  override fun adapter(): Adapter<Data> = CompositeMetricsAdapters.AcknowledgeInvitationAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(AcknowledgeInvitationSelections.selections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AcknowledgeInvitation) return false
    // List equality compares size and then each element in order, so the same inputs in a
    // different order are not equal.
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "AcknowledgeInvitation(input=$input)"

  /**
   * The result field is non-null here, so a parsed Data always carries an AcknowledgeResult.
   */
  public class Data(
    public val ngpSocial_acknowledgeInvitation: AcknowledgeResult,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpSocial_acknowledgeInvitation != other.ngpSocial_acknowledgeInvitation) return false

      return true
    }

    public override fun hashCode(): Int = ngpSocial_acknowledgeInvitation.hashCode()

    public override fun toString(): String =
        "Data(ngpSocial_acknowledgeInvitation=$ngpSocial_acknowledgeInvitation)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * __typename is always present. Each on* property is non-null only when __typename satisfies that
   * fragment's type condition and is null otherwise.
   */
  public class AcknowledgeResult(
    public val __typename: String,
    public val onSuccess: OnSuccess?,
    public val onError: OnError?,
    public val validationError: ValidationError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AcknowledgeResult) return false
      // __typename is compared first, then each branch; two null branches count as equal.
      if (__typename != other.__typename) return false
      if (onSuccess != other.onSuccess) return false

      if (onError != other.onError) return false
      if (validationError != other.validationError) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null branch adds 0, which keeps hashCode consistent with equals. With a __typename hash h
      // and all three branches null the result is h*31*31*31 = h*29791, wrapping on Int overflow.
      result = 31 * result + (onSuccess?.hashCode() ?: 0)
      result = 31 * result + (onError?.hashCode() ?: 0)
      result = 31 * result + (validationError?.hashCode() ?: 0)
      return result
    }

    /**
     * The labels use the GraphQL fragment type names rather than the Kotlin property names, so
     * logged output names the schema types.
     */
    public override fun toString(): String =
        "NgpSocial_acknowledgeInvitation(__typename=$__typename, onNGPSocial_AcknowledgeNotificationSuccess=$onSuccess, onNGPSocial_AcknowledgeNotificationError=$onError, onNGPSocial_ErrorOutcome=$validationError)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * The list is nullable but its entries are not, so an empty list and a null list have to be
   * handled separately.
   */
  public class OnSuccess(
    public val notifications: List<Notification>?,
    public val ngpCurrentPlayer: CurrentPlayer?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSuccess) return false
      if (notifications != other.notifications) return false
      if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false

      return true
    }

    public override fun hashCode(): Int {
      // A null list contributes 0 while an empty list contributes 1 (List hash of no elements). So
      // null/null gives 0 and empty/null gives 31, keeping the two cases apart.
      var result = notifications?.hashCode() ?: 0
      result = 31 * result + (ngpCurrentPlayer?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "OnSuccess(notifications=$notifications, ngpCurrentPlayer=$ngpCurrentPlayer)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * Only id is selected for the player, so it is the sole field and the sole input to equality.
   */
  public class CurrentPlayer(
    public val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentPlayer) return false
      if (id != other.id) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = id.hashCode()
      return result
    }

    public override fun toString(): String = "CurrentPlayer(id=$id)"
  }

  /**
   * readAt is Any?, so whatever value the adapter produces is stored as-is, and equality defers to
   * that value's own equals.
   */
  public class Notification(
    public val readAt: Any?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Notification) return false
      if (readAt != other.readAt) return false

      return true
    }

    public override fun hashCode(): Int = readAt?.hashCode() ?: 0

    public override fun toString(): String = "Notification(readAt=$readAt)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * OnError and ValidationError have the same shape, but equals checks the exact class, so
   * instances of the two are never equal even with the same message.
   */
  public class OnError(
    public val developerMessage: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnError) return false
      if (developerMessage != other.developerMessage) return false

      return true
    }

    /**
     * A null message hashes to 0, which matches equals treating two nulls as equal.
     */
    public override fun hashCode(): Int = developerMessage?.hashCode() ?: 0

    public override fun toString(): String =
        "OnError(developerMessage=$developerMessage)"
  }

  public class ValidationError(
    public val developerMessage: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ValidationError) return false
      if (developerMessage != other.developerMessage) return false

      return true
    }

    public override fun hashCode(): Int = developerMessage?.hashCode() ?: 0

    public override fun toString(): String =
        "ValidationError(developerMessage=$developerMessage)"
  }
}
