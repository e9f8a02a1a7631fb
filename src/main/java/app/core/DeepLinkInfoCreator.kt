/*
 * Rebuilds DeepLinkInfo objects from a Parcel for Android's Parcelable machinery.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

import com.lorbelio.danskeid.common.controller.deeplink.model.DeepLinkInfo

public class DeepLinkInfoCreator : Parcelable.Creator<DeepLinkInfo> {
  override fun newArray(size: Int): Array<DeepLinkInfo?> = arrayOfNulls(size)

  /**
   * Reads in fixed order: an int flag (0 gives null, else another int follows), a string, a
   * parcelable, a string; writers must match.
   */
  override fun createFromParcel(parcel: Parcel): DeepLinkInfo = DeepLinkInfo(when (parcel.readInt()) {
      0 -> null
      else -> parcel.readInt()
  }, parcel.readString(), parcel.readParcelable(DeepLinkInfo::class.java.classLoader), parcel.readString())
}
