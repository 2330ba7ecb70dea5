/*
 * Holds the data a GraphQL fragment selects for an alert: an optional localized title and message,
 * an error code, and two actions that may each carry a localized label. Title, Message, Label and
 * Label1 have the same shape, a __typename plus LocalizedStringFields, yet remain separate types.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class AlertFields(
  public val title: Title?,
  public val message: Message?,
  public val errorCode: String?,
  public val dismissAction: DismissAction?,
  public val secondaryAction: SecondaryAction?,
) : Fragment.Data {
  public data class Title(
    public val __typename: String,
    public val localizedStringFields: LocalizedStringFields,
  )

  public data class Message(
    public val __typename: String,
    public val localizedStringFields: LocalizedStringFields,
  )

  public data class DismissAction(
    public val label: Label?,
  )

  public data class SecondaryAction(
    public val label: Label1?,
  )

  public data class Label(
    public val __typename: String,
    public val localizedStringFields: LocalizedStringFields,
  )

  public data class Label1(
    public val __typename: String,
    public val localizedStringFields: LocalizedStringFields,
  )
}
