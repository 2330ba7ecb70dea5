/*
 * Defines the three moderation outcomes and parcels them by hand. Each message writes an int tag
 * (0 Ban, 1 Suspend, 2 Warning) and then that case's fields, and CREATOR reads them back in the
 * same order.
 */
package com.netflix.mediaclient.ui.moderation.models

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * The moderation action that the access check returned, carried to SdkModerationActivity as an intent extra.
 */
sealed class ModerationMessage : Parcelable {
    class Ban : ModerationMessage()

    data class Suspend(val endDate: Date?) : ModerationMessage()

    /** [enforcementId] is what acknowledging the warning sends back. */
    data class Warning(val message: String?, val enforcementId: String? = null) : ModerationMessage()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is Ban -> dest.writeInt(0)
            is Suspend -> {
                dest.writeInt(1)
                // A null end date is written as -1. On reading, any negative value becomes null
                // again.
                dest.writeLong(endDate?.time ?: -1L)
            }
            is Warning -> {
                dest.writeInt(2)
                dest.writeString(message)
                // The two strings must stay in this order, because createFromParcel reads the
                // message first and the id second.
                dest.writeString(enforcementId)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModerationMessage> {
            // Any tag other than 0 or 1 is read as a Warning.
            override fun createFromParcel(source: Parcel): ModerationMessage = when (source.readInt()) {
                0 -> Ban()
                1 -> Suspend(source.readLong().takeIf { it >= 0 }?.let { Date(it) })
                else -> Warning(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<ModerationMessage?> = arrayOfNulls(size)
        }
    }
}
