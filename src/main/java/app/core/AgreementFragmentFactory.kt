/*
 * Builds an AgreementListFragment whose arguments Bundle carries the agreements and selected phone
 * number under StringTable keys.
 */
package app.core

import android.os.Bundle
import com.lorbelio.danskeid.sdk.ftn.model.FtnAgreement

class AgreementFragmentFactory {
  companion object {

    val fragmentTag: String
      get() = AgreementListFragment.TAG

    fun newInstance(agreements: List<FtnAgreement>, selectedPhoneNumber: String): AgreementListFragment {
      return AgreementListFragment().apply {
        arguments = Bundle().apply {
          // ArrayList(agreements) copies the list, as putParcelableArrayList accepts only an
          // ArrayList.
          putParcelableArrayList(StringTable.get(6529), ArrayList(agreements))
          putString(StringTable.get(6530), selectedPhoneNumber)
        }
      }
    }
  }
}
