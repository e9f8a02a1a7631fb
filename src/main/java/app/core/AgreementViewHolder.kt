/*
 * Binds one FtnAgreement to a list row, showing its name and selected state and passing row clicks
 * to an optional callback.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView

import com.lorbelio.danskeid.sdk.ftn.model.FtnAgreement

class AgreementViewHolder(private val binding: AgreementItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(agreement: FtnAgreement, onClick: ((FtnAgreement) -> Unit)?) {
        binding.root.text = agreement.name
        binding.root.isSelected = agreement.selected

        binding.root.setClickHandler {
            // When no callback is given, clicks on the row do nothing.
            onClick?.let {
                onClick(agreement)
            }
        }
    }
}
