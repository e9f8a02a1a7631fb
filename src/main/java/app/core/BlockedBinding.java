package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * View binding for R.layout.blocked: the description and the settings button.
 */
public final class BlockedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Button settingsButton;

    private BlockedBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView descriptionText,
        @NonNull Button settingsButton) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.settingsButton = settingsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.blocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockedBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so the error after the block names the first missing view.
        int id;
        missingId:
        {
            id = R.id.descriptionTxt;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.settingsBtn;
            Button settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            return new BlockedBinding((LinearLayout) rootView, descriptionText, settingsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringTable.get(19326).concat(missingId));
    }
}
