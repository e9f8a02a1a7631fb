package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * View binding for R.layout.biometrics.
 */
public final class BiometricsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView biometricInfoContent;

    @NonNull
    public final TextView biometricInfoTitle;

    @NonNull
    public final Button btnAuthenticate;

    @NonNull
    public final TextView linkCancel;

    @NonNull
    public final LoadingIndicator splashIcon;

    private BiometricsBinding(
        @NonNull FrameLayout rootView,
        @NonNull TextView biometricInfoContent,
        @NonNull TextView biometricInfoTitle,
        @NonNull Button btnAuthenticate,
        @NonNull TextView linkCancel,
        @NonNull LoadingIndicator splashIcon) {
        this.rootView = rootView;
        this.biometricInfoContent = biometricInfoContent;
        this.biometricInfoTitle = biometricInfoTitle;
        this.btnAuthenticate = btnAuthenticate;
        this.linkCancel = linkCancel;
        this.splashIcon = splashIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BiometricsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BiometricsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.biometrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BiometricsBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so the error after the block names the first missing view.
        int id;
        missingId:
        {
            id = R.id.biometricInfoContent;
            TextView biometricInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (biometricInfoContent == null) {
                break missingId;
            }

            id = R.id.biometricInfoTitle;
            TextView biometricInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (biometricInfoTitle == null) {
                break missingId;
            }

            id = R.id.btnAuthenticate;
            Button btnAuthenticate = ViewBindings.findChildViewById(rootView, id);
            if (btnAuthenticate == null) {
                break missingId;
            }

            id = R.id.linkCancel;
            TextView linkCancel = ViewBindings.findChildViewById(rootView, id);
            if (linkCancel == null) {
                break missingId;
            }

            id = R.id.splashIcon;
            LoadingIndicator splashIcon = ViewBindings.findChildViewById(rootView, id);
            if (splashIcon == null) {
                break missingId;
            }

            return new BiometricsBinding((FrameLayout) rootView, biometricInfoContent, biometricInfoTitle, btnAuthenticate, linkCancel, splashIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringTable.get(19326).concat(missingId));
    }
}
