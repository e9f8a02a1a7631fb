package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * View binding for R.layout.fragment_about, the about screen: its heading, the app version and the
 * device's serial number.
 */
public final class AboutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView aboutTitle;

    @NonNull
    public final TextView versionTxt;

    @NonNull
    public final TextView serialNumberTxt;

    private AboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutTitle, @NonNull TextView versionTxt,
            @NonNull TextView serialNumberTxt) {
        this.rootView = rootView;
        this.aboutTitle = aboutTitle;
        this.versionTxt = versionTxt;
        this.serialNumberTxt = serialNumberTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so the error after the block names the first missing view.
        int id;
        missingId:
        {
            id = R.id.aboutTitle;
            TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutTitle == null) {
                break missingId;
            }

            id = R.id.versionTxt;
            TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
            if (versionTxt == null) {
                break missingId;
            }

            id = R.id.serialNumberTxt;
            TextView serialNumberTxt = ViewBindings.findChildViewById(rootView, id);
            if (serialNumberTxt == null) {
                break missingId;
            }

            return new AboutBinding((LinearLayout) rootView, aboutTitle, versionTxt, serialNumberTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringTable.get(19326).concat(missingId));
    }
}
