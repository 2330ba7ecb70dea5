/*
 * Models the signup flow state read from a GraphQL fragment: the flow key, the current mode
 * wrapping ModeFields, and an optional error. An error has a required SocialAction reason and an
 * optional alert with a title, message, error code and actions, and each label holds a LocValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.SocialAction

data class SignupFlowState(
  val flowKey: String,
  val mode: Mode,
  val error: Error?
) : Fragment.Data {
  data class Mode(
    val __typename: String,
    val modeFields: ModeFields
  )

  data class Title(
    val __typename: String,
    val locValue: LocValue
  )

  data class Message(
    val __typename: String,
    val locValue: LocValue
  )

  data class Alert(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?
  )

  data class Label(
    val __typename: String,
    val locValue: LocValue
  )

  data class DismissAction(
    val label: Label?
  )

  /**
   * Same shape as Label, but used only by SecondaryAction.
   */
  data class Label1(
    val __typename: String,
    val locValue: LocValue
  )

  data class SecondaryAction(
    val label: Label1?
  )

  data class Error(
    val reason: SocialAction,
    val alert: Alert?
  )
}
