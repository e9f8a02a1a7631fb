package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * View binding for R.layout.enrollment, the screen behind the bank-login custom tab: the loading
 * indicator (controls) that shows while the web flow's requests run.
 */
public final class EnrollmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingIndicator controls;

    private EnrollmentBinding(@NonNull FrameLayout rootView, @NonNull LoadingIndicator controls) {
        this.rootView = rootView;
        this.controls = controls;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnrollmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.enrollment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnrollmentBinding bind(@NonNull View rootView) {
        int id = R.id.controls;
        LoadingIndicator controls = ViewBindings.findChildViewById(rootView, id);
        if (controls == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringTable.get(19326).concat(missingId));
        }
        return new EnrollmentBinding((FrameLayout) rootView, controls);
    }
}
