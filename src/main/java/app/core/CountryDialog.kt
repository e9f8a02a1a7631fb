package app.core

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.lorbelio.danskeid.R

/**
 * The list of countries that the country screen offers. A pick goes to [model] as the country's
 * code; closing the list, with or without a pick, tells [listener].
 */
internal class CountryDialog : AppCompatDialogFragment() {

    var listener: ClickListener? = null
    var model: StringCallbackB? = null

    /** Closes a list that is still showing, so that a new click does not stack a second one. */
    fun reset() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val names = countries.map { getString(it.second) }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.select_country_label)
            .setItems(names) { _, which -> model?.onMessage(countries[which].first) }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onToggle()
    }

    companion object {
        /** The codes, with their names, that the country screen shows a flag and a name for. */
        private val countries: List<Pair<String, Int>>
            get() = listOf(
                StringTable.eyijj(15428) to R.string.denmark_business,
                StringTable.eyijj(15427) to R.string.finland,
                StringTable.eyijj(15424) to R.string.united_kingdom_business,
                StringTable.eyijj(15426) to R.string.united_kingdom,
                StringTable.eyijj(15425) to R.string.demo
            )

        /** A code of the list stays; any other code, or none, gives null. */
        fun normalizeCode(code: String?): String? = code?.takeIf { c -> countries.any { it.first == c } }

        fun dialogTag(): String = CountryDialog::class.java.canonicalName!!
    }
}
