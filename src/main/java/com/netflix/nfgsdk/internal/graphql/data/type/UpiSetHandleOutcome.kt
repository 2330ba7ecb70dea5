/*
 * Schema union with four possible types; its name string UPISetHandleOutcome, not the class name,
 * is what typename matching uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class UpiSetHandleOutcome {
  public companion object {
    public val type: UnionType = UnionType("UPISetHandleOutcome", UpiSetHandleSuccess.type,
        UPIHandleValidationErrorType.type, UPIHandleModerationError.type, UPIHandleUnavailable.type)
  }
}
