package app.core

import android.os.Parcel

/**
 * Reads and writes values of [T] to a [Parcel].
 */
interface ParcelCodec<T : Any> {
    /**
     * Fields must be read in the same order writeToParcel wrote them.
     */
    fun createFromParcel(parcel: Parcel): T
    fun newArray(size: Int): Array<T?>
    fun writeToParcel(value: T, dest: Parcel, flags: Int)
}
