/*
 * RecyclerView list adapter for FtnAgreement items: AgreementDiffCallback drives list diffing,
 * each row inflates an AgreementItemBinding into an AgreementViewHolder, and binding hands the
 * item and the current click listener to the holder.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lorbelio.danskeid.sdk.ftn.model.FtnAgreement

class FtnAgreementAdapter : ListAdapter<FtnAgreement, AgreementViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = AgreementDiffCallback()
    }

    /**
     * Null until setOnItemClick is called; rows bound earlier keep the listener they were given.
     */
    private var onItemClick: ((FtnAgreement) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgreementViewHolder {
        val binding = AgreementItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AgreementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AgreementViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

    fun setOnItemClick(listener: (FtnAgreement) -> Unit) {
        this.onItemClick = listener
    }
}
