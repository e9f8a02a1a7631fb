/*
 * Supplies the first how-it-works item with a fixed title and icon, and a description resource
 * chosen by market.
 */
package app.core

import com.lorbelio.danskeid.R

internal class HowItWorksFirstStep(market: String) : HowItWorksFragment.Item(R.string.how_it_works_1_title, descriptionFor(market), R.drawable.ic_how_it_works_1) {
    companion object {
        private fun descriptionFor(market: String): Int {
            // The fi description is the default and is kept for any market that matches none of
            // the looked-up keys.
            var descriptionResId = R.string.how_it_works_1_description_fi
            when (market) {
                StringTable.lookup(19194) -> descriptionResId = R.string.how_it_works_1_description_gb_business
                StringTable.lookup(19195) -> descriptionResId = R.string.how_it_works_1_description_gb
                // This market matches a branch but keeps the fi default, because the branch
                // assigns nothing.
                StringTable.lookup(19196) -> {
                }
                StringTable.lookup(19197) -> descriptionResId = R.string.how_it_works_1_description_dk
            }
            return descriptionResId
        }
    }
}
