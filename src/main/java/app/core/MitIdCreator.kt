/*
 * Restores Destination.MitId from a parcel by reading one int, which is discarded, and returning
 * the same single object whatever that int holds.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

class MitIdCreator : Parcelable.Creator<Destination.MitId> {
    override fun createFromParcel(source: Parcel): Destination.MitId {
        source.readInt()
        return Destination.MitId
    }

    override fun newArray(size: Int): Array<Destination.MitId?> {
        return arrayOfNulls(size)
    }
}
