/*
 * Pages through the How It Works items chosen for the market code, building one fragment per item,
 * with only the current fragment resumed.
 */
package app.core

import app.core.HowItWorksFragment.Item
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MarketPagerAdapter(
    fragmentManager: FragmentManager,
    val marketCode: String
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val items: List<Item> = Item.forMarket(marketCode)

    override fun getCount() = items.size

    override fun getItem(position: Int): Fragment {
        // A position past the end of the list falls back to the last item.
        return HowItWorksFragment.newInstance(items.getOrElse(position) { items.last() })
    }
}
