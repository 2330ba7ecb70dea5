/*
 * Declares the schema interface PinotUnifiedEntityContainer, which conversational-card and
 * short-synopsis treatment types list among their interfaces, so fragments on it match them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

//
// CONTAINER --------------------------------------------------------------------------------------------------------------------------------------------------
//
public class PinotUnifiedEntityContainer {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PinotUnifiedEntityContainer").build()
  }
}
