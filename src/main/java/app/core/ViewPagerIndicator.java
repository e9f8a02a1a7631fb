/*
 * Shows indicator items for the pages of a ViewPager. setViewPager attaches a page listener,
 * rebuilds one item per adapter page with the current page, and reports that page as selected.
 * rebuildIndicator clears and re-adds the items, and the DataSetObserver is exposed through
 * getDataSetObserver.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends BaseIndicator {
    /**
     * One listener instance is kept, so setViewPager can remove it before adding it again.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new PageListener(this);
    private final DataSetObserver dataSetObserver = new DataObserver(this);
    ViewPager viewPager;

    public ViewPagerIndicator(Context context)
    {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Needs viewPager to be set; no adapter or zero pages leaves the indicator empty.
     */
    final void rebuildIndicator() {
        removeAllViews();
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            final int count = adapter.getCount();
            if (count > 0) {
                addItems(count, viewPager.getCurrentItem());
            }
        }
    }

    @Deprecated
    public void addPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // Fails before any ViewPager has been set.
        if (viewPager == null) {
            throw new NullPointerException(StringTable.get(14924));
        }
        // In case we've already added it
        viewPager.removeOnPageChangeListener(listener);
        viewPager.addOnPageChangeListener(listener);
    }

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    /**
     * Passing null clears the reference and detaches the listener. The existing indicator views stay as they are.
     */
    public void setViewPager(@Nullable ViewPager viewPager) {
        // Detaches from the old pager only when a different one is given, so passing the same
        // pager again keeps a single listener.
        if (this.viewPager != null && this.viewPager != viewPager) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // A pager without an adapter is stored, but it gets no listener and no rebuild.
        if (viewPager != null && viewPager.getAdapter() != null) {
            // Reset so the current page is treated as a new selection
            selectedIndex = -1;
            rebuildIndicator();
            // Remove first then add, cuz we don't want to add twice!
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.addOnPageChangeListener(pageChangeListener);
            // Reports the current page at once instead of waiting for the next page change.
            pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
        }
    }
}
