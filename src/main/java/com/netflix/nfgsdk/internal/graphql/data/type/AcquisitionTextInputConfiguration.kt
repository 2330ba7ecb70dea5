package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Text input configuration for user input fields.
 */
public class AcquisitionTextInputConfiguration {
  public companion object {
    /**
     * This is the schema typename for text input configuration; renaming it breaks matching.
     */
    public val type: ObjectType = ObjectType.Builder("AcquisitionTextInputConfiguration").build()
  }
}
