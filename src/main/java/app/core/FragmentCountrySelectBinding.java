package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * View binding for R.layout.fragment_country_select.
 */
public final class FragmentCountrySelectBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final LinearLayout countryLayout;

    @NonNull
    public final TextView countryName;

    @NonNull
    public final TextView headingView;

    @NonNull
    public final TextView titleText;

    private FragmentCountrySelectBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button continueButton,
        @NonNull ImageView countryFlag,
        @NonNull LinearLayout countryLayout,
        @NonNull TextView countryName,
        @NonNull TextView headingView,
        @NonNull TextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.countryFlag = countryFlag;
        this.countryLayout = countryLayout;
        this.countryName = countryName;
        this.headingView = headingView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_country_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCountrySelectBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so the error after the block names the first missing view.
        int id;
        missingId:
        {
            id = R.id.continueBtn;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.countryFlagImg;
            ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = R.id.countryLayout;
            LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }

            id = R.id.countryNameTxt;
            TextView countryName = ViewBindings.findChildViewById(rootView, id);
            if (countryName == null) {
                break missingId;
            }

            id = R.id.headingView;
            TextView headingView = ViewBindings.findChildViewById(rootView, id);
            if (headingView == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentCountrySelectBinding((LinearLayout) rootView, continueButton, countryFlag, countryLayout, countryName, headingView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringTable.get(19326).concat(missingId));
    }
}
