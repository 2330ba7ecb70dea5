package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitationMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitationMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeInvitationMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput

class AcknowledgeInvitationMutation(val input: List<NGPSocial_AcknowledgeNotificationInput>) : Mutation<AcknowledgeInvitationMutation.Data> {
    /**
     * Apollo sends this id in place of the document when persisted queries are used, so it has to
     * change whenever documentText changes.
     */
    override fun id(): String = "ae04b868-871f-4194-91d0-f482bd41978f"

  public companion object {
        /**
         * The variable is a non-null list of non-null inputs, so an empty list is valid but null
         * is not. The three inline fragments decide which on* property of
         * NgpSocialAcknowledgeInvitation is filled for a given __typename.
         */
        public fun documentText(): String = "mutation acknowledgeInvitation(${"$"}input: [NGPSocial_AcknowledgeNotificationInput!]!) { ngpSocial_acknowledgeInvitation(input: ${"$"}input) { __typename ... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } ngpCurrentPlayer { id } } ... on NGPSocial_AcknowledgeNotificationError { developerMessage } ... on NGPSocial_ErrorOutcome { developerMessage } } }"
  }
  override fun document(): String = AcknowledgeInvitationMutation.documentText()

  override fun name(): String = "acknowledgeInvitation"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    AcknowledgeInvitationMutation_VariablesAdapter.serializeVariables(writer , this , customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = AcknowledgeInvitationMutation_ResponseAdapter.Data.obj()

  /**
   * These selections must match documentText field for field, or the response adapter and the
   * cache will disagree about the response's shape.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = MutationType.type).selections(AcknowledgeInvitationMutationSelections.root()).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AcknowledgeInvitationMutation) return false
    // List equality compares element by element in order, so the same inputs in a different order
    // make two mutations unequal.
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "AcknowledgeInvitationMutation(input=$input)"

  public class Data(
    public val ngpSocial_acknowledgeInvitation: NgpSocialAcknowledgeInvitation,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpSocial_acknowledgeInvitation != other.ngpSocial_acknowledgeInvitation) return
          false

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
   * typename is always present. Each on* property is non-null only when __typename satisfies that
   * fragment's type condition and is null otherwise.
   */
  public class NgpSocialAcknowledgeInvitation(
    public val typename: String,
    public val onAcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess?,
    public val onAcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError?,
    public val onErrorOutcome: OnNGPSocial_ErrorOutcome?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpSocialAcknowledgeInvitation) return false
      if (typename != other.typename) return false
      if (onAcknowledgeNotificationSuccess != other.onAcknowledgeNotificationSuccess) return
          false

      if (onAcknowledgeNotificationError != other.onAcknowledgeNotificationError) return false
      if (onErrorOutcome != other.onErrorOutcome) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = typename.hashCode()
      // A null branch adds 0, which keeps hashCode consistent with equals. With a typename hash h
      // and all three branches null the result is h*31*31*31 = h*29791, wrapping on Int overflow.
      result = 31 * result + (onAcknowledgeNotificationSuccess?.hashCode() ?: 0)
      result = 31 * result + (onAcknowledgeNotificationError?.hashCode() ?: 0)
      result = 31 * result + (onErrorOutcome?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "NgpSocial_acknowledgeInvitation(__typename=$typename, onNGPSocial_AcknowledgeNotificationSuccess=$onAcknowledgeNotificationSuccess, onNGPSocial_AcknowledgeNotificationError=$onAcknowledgeNotificationError, onNGPSocial_ErrorOutcome=$onErrorOutcome)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * Both the list and its entries are nullable, so an empty list, a null list and null entries
   * each have to be handled separately.
   */
  public class OnNGPSocial_AcknowledgeNotificationSuccess(
    public val notifications: List<Notification?>?,
    public val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPSocial_AcknowledgeNotificationSuccess) return false
      if (notifications != other.notifications) return false
      if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = notifications?.hashCode() ?: 0
      result = 31 * result + (ngpCurrentPlayer?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "OnNGPSocial_AcknowledgeNotificationSuccess(notifications=$notifications, ngpCurrentPlayer=$ngpCurrentPlayer)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  public class NgpCurrentPlayer(
    public val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCurrentPlayer) return false
      if (id != other.id) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = id.hashCode()
      return result
    }

    public override fun toString(): String = "NgpCurrentPlayer(id=$id)"
  }

  /**
   * readAt is typed Any?, so whatever value the response adapter produces is kept as-is. Equality
   * and hashing rely on that value's own equals and hashCode.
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

  public class OnNGPSocial_AcknowledgeNotificationError(
    public val developerMessage: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPSocial_AcknowledgeNotificationError) return false
      if (developerMessage != other.developerMessage) return false

      return true
    }

    public override fun hashCode(): Int = developerMessage?.hashCode() ?: 0

    public override fun toString(): String =
        "OnNGPSocial_AcknowledgeNotificationError(developerMessage=$developerMessage)"
  }

  public class OnNGPSocial_ErrorOutcome(
    public val developerMessage: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPSocial_ErrorOutcome) return false
      if (developerMessage != other.developerMessage) return false

      return true
    }

    public override fun hashCode(): Int = developerMessage?.hashCode() ?: 0

    public override fun toString(): String =
        "OnNGPSocial_ErrorOutcome(developerMessage=$developerMessage)"
  }
}
