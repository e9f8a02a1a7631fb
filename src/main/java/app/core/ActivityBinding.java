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
 * View binding for R.layout.activity, the frame that hosting activities show: the fragment container and
 * the loading indicator.
 */
public final class ActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingIndicator loadingIndicator;

    private ActivityBinding(
        @NonNull FrameLayout rootView,
        @NonNull LoadingIndicator loadingIndicator) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so the error after the block names the first missing view.
        int id;
        missingId:
        {
            id = R.id.loadingIndicator;
            LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            return new ActivityBinding((FrameLayout) rootView, loadingIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringTable.get(19326).concat(missingId));
    }
}
