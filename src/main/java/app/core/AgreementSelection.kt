package app.core

import com.lorbelio.danskeid.sdk.ftn.model.FtnAgreement

/** The agreement that the list shows as selected, or null while none is. */
fun FtnAgreementAdapter.selected(): FtnAgreement? = currentList.firstOrNull { it.selected }
