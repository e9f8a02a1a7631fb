/*
 * A closed set of parcelable destinations: OpenBank and QRSwitch carry a URL, while MobileBank and
 * MitId carry no data.
 */
package app.core

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class Destination : Parcelable {
    @Parcelize
    object MobileBank : Destination()

    @Parcelize
    class OpenBank(val url: String) : Destination()

    @Parcelize
    class QRSwitch(val url: String) : Destination()

    @Parcelize
    object MitId : Destination()
}
