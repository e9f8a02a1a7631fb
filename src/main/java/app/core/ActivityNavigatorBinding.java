package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * View binding for R.layout.activity_navigator: a navigation screen's root with its inner layout.
 */
public final class ActivityNavigatorBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final InnerLayoutBinding innerLayout;

    private ActivityNavigatorBinding(@NonNull FrameLayout rootView, @NonNull InnerLayoutBinding innerLayout) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_navigator, null, false));
    }

    @NonNull
    public static ActivityNavigatorBinding bind(@NonNull View rootView) {
        int id = R.id.innerLayout;
        View innerLayout = ViewBindings.findChildViewById(rootView, id);
        if (innerLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringTable.get(1792).concat(missingId));
        }
        return new ActivityNavigatorBinding((FrameLayout) rootView, InnerLayoutBinding.bind(innerLayout));
    }
}
