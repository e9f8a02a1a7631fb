package app.core;

import android.database.DataSetObserver;

/**
 * The indicator's observer on its pager's adapter: a change in the pages lays out the dots again.
 */
final class DataObserver extends DataSetObserver {

    private final ViewPagerIndicator indicator;

    DataObserver(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if (indicator.viewPager != null) {
            indicator.rebuildIndicator();
        }
    }
}
