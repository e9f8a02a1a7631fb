package app.core

import androidx.recyclerview.widget.DiffUtil
import com.lorbelio.danskeid.sdk.ftn.model.FtnAgreement

/**
 * Tells FtnAgreementAdapter which rows stand for the same agreement (equality: name and logon id)
 * and which must be bound again: an agreement whose selected flag changed, which equality ignores.
 */
class AgreementDiffCallback : DiffUtil.ItemCallback<FtnAgreement>() {

    override fun areItemsTheSame(oldItem: FtnAgreement, newItem: FtnAgreement): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: FtnAgreement, newItem: FtnAgreement): Boolean =
        oldItem == newItem && oldItem.selected == newItem.selected
}
