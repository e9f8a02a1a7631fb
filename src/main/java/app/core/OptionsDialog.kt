/*
 * A DialogFragment that shows option rows, bolds the label picked by its type argument and gives
 * each row a click handler built around this fragment. The binding is created in onCreateView and
 * read through getBinding afterwards. NativeBridge state decides whether the continue row shows.
 * Listener and model are set from outside and are dropped on dismissal unless state has already
 * been saved.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.lorbelio.danskeid.R

internal class OptionsDialog : DialogFragment() {

    private val type: String? by ArgumentDelegate(StringTable.lookup(10191))
    val viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()
    private var model: StringCallbackB? = null
    private var binding: OptionsDialogBinding? = null
    internal var listener: ClickListener? = null

    /**
     * Throws if called before onCreateView has inflated the binding.
     */
    private fun `getBinding`(): OptionsDialogBinding {
        return (binding!!)
    }

    /**
     * Returns the cached view for the id if there is one; otherwise it looks the id up in the root
     * view and caches the view when found. It returns null when there is no root view or no match.
     * onDestroyView empties the cache, so views from a destroyed hierarchy are not returned.
     */
    fun getCachedView(resId: Int): View? {
        val view = if (viewCache.get(resId) == null) (run {
            val view = getView()

            if (view != null) {
                val cachedView = view.findViewById<View>(resId)

                return cachedView?.also {
                    viewCache.put(resId, it)
                }
            }
            return null
        }) else viewCache.get(resId)
        return view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // FLAG_SECURE keeps the dialog window out of screenshots and non-secure displays whenever
        // isEnabledThird returns false.
        if (!isEnabledThird()) {
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
        binding = OptionsDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Once state is saved the callbacks are kept, so a dismissal at that point does not drop
        // the listener and model.
        if (!isStateSaved) {
            clearCallbacks()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nativeBridge = AppObjects.nativeBridge

        if (nativeBridge.isEnabled()) {
            ViewAnimators.setVisibleOrGone(getBinding().continueRow, true)
        } else {
            // When the bridge is not enabled but is still marked active, the row is hidden and the
            // active mark is reset; otherwise the row is only hidden.
            if (nativeBridge.isActive()) {
                ViewAnimators.setVisibleOrGone(getBinding().continueRow, false)
                nativeBridge.setActive(false)
            } else {
                ViewAnimators.setVisibleOrGone(getBinding().continueRow, false)
            }
        }

        context?.let { context ->
            val semiBoldFont = ResourcesCompat.getFont(context, R.font.danske_font_semibold)

            // Only the label that matches type becomes semi-bold; an unknown or missing type
            // leaves all labels unchanged.
            when (type) {
                StringTable.lookup(10198) -> getBinding().firstLabel.typeface = semiBoldFont

                StringTable.lookup(10199) -> getBinding().secondLabel.typeface = semiBoldFont

                StringTable.lookup(10200) -> getBinding().thirdLabel.typeface = semiBoldFont

                StringTable.lookup(10201) -> getBinding().fourthLabel.typeface = semiBoldFont

                StringTable.lookup(10202) -> getBinding().fifthLabel.typeface = semiBoldFont
            }
        }

        ViewAnimators.setClickHandler(getBinding().continueRow, ContinueClickListener(this))

        ViewAnimators.setClickHandler(getBinding().firstDismissRow, DismissClickHandler2(this))

        ViewAnimators.setClickHandler(getBinding().secondDismissRow, DismissClickListener(this))

        ViewAnimators.setClickHandler(getBinding().thirdDismissRow, DismissClickListener2(this))

        ViewAnimators.setClickHandler(getBinding().fourthDismissRow, DismissClickHandler(this))
    }

    fun setListener(listener: ClickListener) {
        this.listener = listener
    }

    fun clearCallbacks() {
        this.listener = null
        this.model = null
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun setModel(model: StringCallbackB) {
        this.model = model
    }

    companion object {
        val canonicalName: String? = OptionsDialog::class.java.canonicalName

        init {
            StringTable.register(OptionsDialog::class.java, 230)
        }
    }
}
