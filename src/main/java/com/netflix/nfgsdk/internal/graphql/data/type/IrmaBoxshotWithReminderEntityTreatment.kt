/*
 * Descriptor for a concrete object type with four interfaces, so fragments on any of those
 * interfaces can match responses of this type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBoxshotWithReminderEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaBoxshotWithReminderEntityTreatment")
        .interfaces(listOf(AppStartType.type,
            UnifiedEntityWrapper.type, Navigate.type,
            CloudSaveRequestStatus.type)
        ).build()
  }
}
