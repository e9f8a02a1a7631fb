/*
 * Shows one page of a how-it-works sequence. newInstance packs an Item's title, description and
 * image resource ids into the fragment arguments. onViewCreated reads them back through
 * argument-backed properties and fills the bound title, description and image views. Tapping the
 * title counts taps, and the fourth tap calls DemoHelper.removeDemoApiOverride(true).
 */
package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lorbelio.danskeid.R

class HowItWorksFragment : BaseViewBindingFragment<HowItWorksBinding>() {

    companion object {
        /**
         * Runs when the companion is first initialized, so the lateinit keys below are filled
         * before newInstance reads them; reading a key the table did not fill throws
         * UninitializedPropertyAccessException.
         */
        init {
            // Fills the string fields of this class from the string table
            StringTable.initStrings(HowItWorksFragment::class.java, 817)
        }

        val className = HowItWorksFragment::class.java.canonicalName
        lateinit var KEY_TITLE: String
        lateinit var KEY_DESCRIPTION: String
        lateinit var KEY_IMAGE: String

        /** One page of how it works: the item's title, description and image go into its arguments. */
        fun newInstance(item: Item): HowItWorksFragment = HowItWorksFragment().apply {
            // Only int resource ids are stored, so the page can be rebuilt from its arguments when
            // the fragment is recreated.
            arguments = Bundle().apply {
                putInt(KEY_TITLE, item.titleRes)
                putInt(KEY_DESCRIPTION, item.descriptionRes)
                putInt(KEY_IMAGE, item.imageRes)
            }
        }
    }

    /** A page of how it works: its title, description and image resources. */
    open class Item(val titleRes: Int, val descriptionRes: Int, val imageRes: Int) {
        companion object {
            /** The pages of a market (the chosen country's code). */
            fun forMarket(market: String): List<Item> = SingleTextList.singleTextList(market)
        }
    }

    override val screenName: String = StringTable.lookup(12446)


    override fun createBinding(container: ViewGroup?): HowItWorksBinding =
            HowItWorksBinding.inflate(layoutInflater, container, false)

    private var keepBinding = true
    override fun getKeepBinding(): Boolean = keepBinding

    override fun setKeepBinding(value: Boolean) {
        keepBinding = value
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each property is delegated to ArgumentProperty with a key from the string table and a
     * first-page resource id as its second argument.
     */
    private val titleRes: Int by ArgumentProperty(StringTable.lookup(12447), R.string.how_it_works_1_title)
    private val descriptionRes: Int by ArgumentProperty(StringTable.lookup(12448), R.string.how_it_works_1_description_gb)
    private val imageRes: Int by ArgumentProperty(StringTable.lookup(12449), R.drawable.ic_how_it_works_1)

    /**
     * Starts at 1 and is pre-incremented, so the fourth tap makes it 5. It is never reset and
     * later taps only push it past 5, so the call fires once per fragment instance.
     */
    private var clickCount = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().title.text = getString(titleRes)
        requireBinding().description.text = getString(descriptionRes)
        requireBinding().imageView.setImageResource(imageRes)

        bindClickListener()
    }

    private fun bindClickListener() {
        requireBinding().title.setOnClickListener {
            onButtonClicked(it)
        }
    }

    private fun onButtonClicked(view: View) {
        if (++clickCount == 5) {
            DemoHelper.removeDemoApiOverride(true)
        }
    }
}
