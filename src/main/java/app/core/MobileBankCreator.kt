package app.core

import android.os.Parcel
import android.os.Parcelable

class MobileBankCreator : Parcelable.Creator<BankType.MobileBank> {

    /**
     * Reads the stored int from the Parcel and returns the [BankType.MobileBank] instance.
     *
     * @param parcel The Parcel to read from.
     * @return Returns the [BankType.MobileBank] instance.
     */
    override fun createFromParcel(parcel: Parcel): BankType.MobileBank {
        // The int is read only to move past it in the parcel; the singleton is returned whatever
        // its value.
        parcel.readInt()
        return BankType.MobileBank
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    override fun newArray(size: Int): Array<BankType.MobileBank?> {
        return arrayOfNulls(size)
    }

}
