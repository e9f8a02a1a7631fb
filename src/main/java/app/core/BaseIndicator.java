package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbelio.danskeid.R;

/**
 * A row of dots, one a page, the one of the current page shown in full and the others dimmed
 * (ViewPagerIndicator keeps it in step with its pager).
 */
public class BaseIndicator extends LinearLayout {

    private static final float UNSELECTED_ALPHA = 0.3f;

    /** The dot shown as the current page; -1 before any page is selected. */
    protected int selectedIndex = -1;

    public BaseIndicator(Context context) {
        super(context);
        init();
    }

    public BaseIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BaseIndicator(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Adds one dot for each of count pages and shows the dot of current as selected. */
    void addItems(int count, int current) {
        int margin = getResources().getDimensionPixelSize(R.dimen.indicator_dot_margin);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.indicator_dot);
            dot.setAlpha(UNSELECTED_ALPHA);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        // The new dots are all dimmed, so the current one is selected anew.
        selectedIndex = -1;
        selectItem(current);
    }

    /** Dims the dot selected before and shows the one of position; a position without a dot is left out. */
    void selectItem(int position) {
        if (selectedIndex == position) {
            return;
        }
        View previous = getChildAt(selectedIndex);
        if (previous != null) {
            previous.setAlpha(UNSELECTED_ALPHA);
        }
        View next = getChildAt(position);
        if (next != null) {
            next.setAlpha(1f);
        }
        selectedIndex = position;
    }
}
