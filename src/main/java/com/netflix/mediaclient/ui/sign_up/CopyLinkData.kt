/*
 * Carries the copy-link sign-up screen's texts and feature list through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so the two must change together. The feature list is stored as its size followed by each
 * pair as a Serializable.
 */
package com.netflix.mediaclient.ui.sign_up

import android.os.Parcel
import android.os.Parcelable
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1 as FeatureIcon

data class CopyLinkData(
    val title: String?,
    val description: String?,
    val signOut: String?,
    val features: List<Pair<FeatureIcon?, String?>>,
    val doItLater: String?,
    val copyLink: String?,
    val copyLinkInstruction: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CopyLinkData> {
            override fun createFromParcel(parcel: Parcel): CopyLinkData {
                return CopyLinkData(
                    title = parcel.readString(),
                    description = parcel.readString(),
                    signOut = parcel.readString(),
                    features = parcel.readInt().let { size ->
                        buildList(size) {
                            // The count read just before says how many pairs follow. A count of 0
                            // gives an empty list, and nothing is read before doItLater.
                            repeat(size) {
                                // readSerializable returns a plain object, and generics are
                                // erased, so the cast to the pair type is not checked at run time.
                                @Suppress("UNCHECKED_CAST")
                                add(parcel.readSerializable() as Pair<FeatureIcon?, String?>)
                            }
                        }
                    },
                    doItLater = parcel.readString(),
                    copyLink = parcel.readString(),
                    copyLinkInstruction = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CopyLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(signOut)
        // The size goes first so createFromParcel knows how many serialized pairs to read before
        // the trailing strings.
        dest.writeInt(features.size)
        features.forEach(dest::writeSerializable)
        dest.writeString(doItLater)
        dest.writeString(copyLink)
        dest.writeString(copyLinkInstruction)
    }
}
