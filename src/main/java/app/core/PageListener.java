package app.core;

import androidx.viewpager.widget.ViewPager;

/**
 * The indicator's listener on its pager: the page selected there becomes the selected dot.
 */
final class PageListener extends ViewPager.SimpleOnPageChangeListener {

    private final ViewPagerIndicator indicator;

    PageListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.selectItem(position);
    }
}
