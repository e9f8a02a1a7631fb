/*
 * Shows a frameless dialog with a message and a row of buttons, built through chained setters that
 * return the fragment. Before the fragment is added, the title and buttons are kept in its own
 * fields. Once it is added, setters write them to a MessageViewModel shared with the activity, and
 * onViewCreated copies the fields into that model on first creation. Views are filled from the
 * view model by refresh, so content survives view recreation. show commits the fragment only when
 * it is not already added, removing or state-saved and has a title, and dismiss likewise does
 * nothing once state is saved.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorbelio.danskeid.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AlertDialogFragment constructor(val appTheme: Int = DialogFragment.STYLE_NO_FRAME) :
    AppCompatDialogFragment() {
    /**
     * Lookup cache for findViewCached; it holds views of the current hierarchy and is cleared in
     * onDestroyView so no view from a destroyed layout is handed out.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Buttons set before the fragment is added; syncViewModel pushes them to the view model.
     */
    private val buttons = mutableListOf<DialogButton>()
    val viewModel: MessageViewModel by sharedViewModel()
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var titleText: String? = null
    private var titleRes: Int? = null
    private var callback: ErrorCode? = null
    private var _binding: GenericDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: GenericDialogBinding
        get() = _binding!!

    /**
     * Non-cancelable dialog; the optional action runs from the dismiss listener, whatever closes
     * the dialog.
     */
    fun showUpgradeRequired(action: (() -> Unit)? = null): AlertDialogFragment {
        return setTitleRes(R.string.dialog_upgrade_required)
            .setOnDismissListener { _ -> action?.invoke() }
            .setDismissable(false)
            .addButtons(
                DialogButton(R.string.dialog_upgrade_required_button, UpgradeAction(this)))
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): AlertDialogFragment {
        this.dismissListener = listener
        return this
    }

    private fun fadeOutView(view: View) {
        view.animate()
            .alpha(0f)
            .setDuration(FADE_DURATION)
            .start()
    }

    /**
     * Moves the view down by its height plus bottom margin and runs action once the animation
     * ends.
     */
    private fun slideOutView(view: View, action: () -> Unit) {

        view.animate()
            .translationY(getBottomOffset(view))
            .setDuration(FADE_DURATION)
            .withEndAction { action() }
            .start()
    }

    private fun updateMessage() {
        val message = viewModel.getMessage()
        binding.dialogText.text = message
    }

    private fun createButton(button: DialogButton, index: Int, size: Int) : TextView{
        val layoutInflater = layoutInflater
        // Inflated with attachToRoot false; the caller adds it to the container.
        val buttonView = layoutInflater.inflate(R.layout.generic_dialog_button, binding.dialogButtonsContainer, false) as TextView
        val context = context
        if (context != null) {
            buttonView.text = button.resolveText(context)
            buttonView.typeface = ResourcesCompat.getFont(context, R.font.danske_font_semibold)
            // With exactly two buttons the first gets the bg_ripple_outside background and primary
            // text colour; any other count keeps the layout's default look.
            if (size == 2 && index == 0) {
                buttonView.setBackgroundResource(R.drawable.bg_ripple_outside)
                buttonView.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorPrimary,
                        null
                    )
                )
            }
        }
        buttonView.setOnClick(DialogClickHandler2(button, this))
        return buttonView
    }

    /**
     * Before attach the title is kept locally and replaces any resource title; after attach it
     * goes only to the view model, so hasNoTitle still sees the earlier fields.
     */
    fun setTitle(title: String): AlertDialogFragment {
        if (isAdded) {
            viewModel.setMessage(title)
        } else {
            titleText = title
            titleRes = null
        }
        // Views already exist, so the new text is shown right away instead of waiting for refresh.
        if (this._binding != null) {
            updateMessage()
        }
        return this
    }

    internal fun fadeInView(view: View) {
        view.animate()
            .alpha(1f)
            .setDuration(FADE_DURATION)
            .start()
    }

    internal fun slideInView(view: View) {
        // Starts below its place: e.g. height 400 and bottom margin 24 put the view 424 px down
        // before it animates back to 0.
        view.translationY = getBottomOffset(view)
        view.animate()
            .translationY(0f)
            .setDuration(FADE_DURATION)
            .start()
    }

    /**
     * Runs only on first creation. At most one of titleText and titleRes is non-null, since each
     * setter clears the other.
     */
    private fun syncViewModel() {
        val currentTitle = titleText
        if (currentTitle != null) {
            viewModel.setMessage(currentTitle)
        }
        val currentTitleRes = titleRes
        if (currentTitleRes != null) {
            viewModel.setMessageResId(currentTitleRes)
        }
        viewModel.setItems(buttons)
    }

    private fun getBottomOffset(view: View) : Float {
        var offset = 0f
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            offset += params.bottomMargin.toFloat()
        }
        offset += view.height.toFloat()
        return offset
    }




    private fun populateButtons(items: List<DialogButton>) {
        val buttonsContainer = binding.dialogButtonsContainer

        // Surplus children are removed from the front; e.g. 3 existing views and 1 item leave the
        // last view, which is then reused for item 0.
        val extraViews = buttonsContainer.childCount - items.size
        if (extraViews > 0) {
            buttonsContainer.removeViews(0, extraViews)
        }
        items.forEachIndexed { index, button ->
            val buttonView: TextView
            // Reused views get new text and a new click handler but keep the styling they were
            // created with.
            if (index < buttonsContainer.childCount) {
                buttonView = buttonsContainer.getChildAt(index) as TextView
                context?.let { buttonView.text = button.resolveText(it) }
                buttonView.setOnClick(DialogClickHandler2(button, this))

            } else {
                buttonView = createButton(button, index, items.size)
                buttonsContainer.addView(buttonView)
            }
            context?.let { (buttonView as TextView).typeface = ResourcesCompat.getFont(it, R.font.danske_font_semibold) }
        }
    }

    private fun hasNoTitle() : Boolean {
        // A resource id of 0 counts as no title, the same as null.
        return this.titleText == null && (this.titleRes == null || this.titleRes != null && (this.titleRes == 0))
    }

    override fun dismiss() {
        // super.dismiss commits a fragment transaction, which throws after state is saved, so the
        // call is skipped when the fragment is not added, is already removing or is state-saved.
        if (isAdded && !isRemoving && !isStateSaved) {
            super.dismiss()
        }
    }

    fun withGeneralErrorOk(action: ((fragment: AlertDialogFragment) -> Unit)? = null): AlertDialogFragment {
        return setTitleRes(R.string.dialog_general_error)
            .addButtons(DialogButton(R.string.general_ok, action))
            .setDismissable(false)
    }

    /**
     * The callback is kept only for the breadcrumb written in show.
     */
    fun showWithCallback(callback: ErrorCode? = null, fm: FragmentManager, tag: String?) {
        this.callback = callback
        show(fm, tag)
    }


    fun setTitleRes(@StringRes titleRes: Int): AlertDialogFragment {
        if (isAdded) {
            viewModel.setMessageResId(titleRes)
        } else {
            titleText = null
            this.titleRes = titleRes
        }
        if (this._binding != null) {
            updateMessage()
        }
        return this
    }

    fun setDismissable(dismissable: Boolean): AlertDialogFragment {
        isCancelable = dismissable
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces STYLE_NO_FRAME with the GenericDialog theme whatever appTheme is; appTheme only
        // picks the background in onViewCreated.
        setStyle(STYLE_NO_FRAME, R.style.GenericDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // FLAG_SECURE blocks screenshots and display on non-secure screens unless isEnabledThird()
        // returns true.
        if (!isEnabledThird()) dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Keeps this instance, and so its pending fields, across configuration changes.
        retainInstance = true
        val binding = GenericDialogBinding.inflate(inflater, container, false)
        this._binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        clearViewCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the framework's own dismissal handling.
        dismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means first creation, so the local fields seed the view model; after a
        // restore the model is left as it is.
        if (savedInstanceState == null) {
            syncViewModel()
        }
        refresh()
        binding.dialogBackground.setBackgroundResource(styles.backgroundFor(appTheme))
        val childCount = binding.dialogButtonsContainer.childCount
        // Only when there are no buttons does the container get DismissClickHandler3 as its click
        // handler.
        if (childCount == 0) {
            val binding = binding
            binding.dialogContainer.setOnClick(DismissClickHandler3(this))
        }
        val binding = binding
        val dialogCard = binding.dialogContainer
        // The slide offset needs the card's measured height, so the entry animation waits for
        // layout when the card has not been laid out yet.
        val ready = ViewCompat.isLaidOut(dialogCard) && !dialogCard.isLayoutRequested
        if (ready) {

            fadeInView(binding.dialogBackground)
            slideInView(dialogCard)
        } else {
            dialogCard.addOnLayoutChangeListener(LayoutChangeHandler(this))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        refresh()
    }

    private fun refresh() {
        populateButtons(viewModel.getItems())
        updateMessage()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // executePendingTransactions commits synchronously, so isAdded is true on return and later
        // setters reach the view model.
        if (!isVisible && !isRemoving && !hasNoTitle() && !(isAdded || isStateSaved)) {
            super.show(manager, tag)
            manager.executePendingTransactions()
        }
        // When the fragment is added with a resource title, the breadcrumb logs the resource entry
        // name instead of the text.
        val titleText: String? = if (titleRes != null && titleRes != 0 && isAdded) {
            resources.getResourceEntryName(requireNotNull(titleRes)) ?: this.titleText
        } else {
            this.titleText
        }
        AppDynamicsReporter.leaveBreadcrumb(StringTable.get(13340) + isVisible + StringTable.get(13341) + isRemoving + StringTable.get(13342) + hasNoTitle() + StringTable.get(13343) + isAdded + StringTable.get(13344) + isStateSaved)
        AppDynamicsReporter.leaveBreadcrumb(StringTable.get(13345) + callback + StringTable.get(13346) + titleText)
    }

    fun withServerErrorOk(action: ((fragment: AlertDialogFragment) -> Unit)? = null): AlertDialogFragment {
        return setTitleRes(R.string.technical_server_error)
            .addButtons(DialogButton(R.string.general_ok, action))
            .setDismissable(false)
    }

    /**
     * Only found views are cached; a missing id is looked up again on the next call, and with no
     * view the result is null.
     */
    fun findViewCached(id: Int): View? {
        val cache = viewCache
        return cache[id] ?: run {
            val view = view?.findViewById<View>(id)

                if (view != null) {
                    cache[id] = view
                }
            view
            }
        }


    fun clearViewCache() {
        viewCache.clear()
    }

    fun isShowing(): Boolean {
        // A dialog on its way out counts as not showing.
        return isVisible && !isRemoving
    }

    /**
     * Replaces rather than appends: the earlier list is cleared, or overwritten in the view model.
     */
    fun addButtons(vararg items: DialogButton): AlertDialogFragment {
        if (isAdded) {
            viewModel.setItems(items.asList())
        } else {
            buttons.clear()
            buttons.addAll(items)
        }
        if (this._binding != null) {
            populateButtons(items.toList())
        }
        return this
    }

    companion object {

        val styles = DialogStyles()
        /**
         * Shared duration in milliseconds for all fade and slide animations.
         */
        private const val FADE_DURATION = 300L
    }


}
