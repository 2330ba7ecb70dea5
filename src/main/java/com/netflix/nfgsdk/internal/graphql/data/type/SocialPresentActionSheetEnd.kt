/*
 * Describes the NGPPlayerPrivacy_UpdatePrivacySettingError object type, a plain schema object
 * declared without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SocialPresentActionSheetEnd {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError").build()
  }
}
