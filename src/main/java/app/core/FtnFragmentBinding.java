/*
 * Binds the ftn_fragment layout, holding its root ConstraintLayout and four child views found by
 * id. Callers either inflate the layout through inflate, which then calls bind, or bind a view
 * that already exists. bind creates the object only after all four children are found; otherwise
 * it throws with the resource name of the missing id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

public final class FtnFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    private FtnFragmentBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button continueButton,
        @NonNull TextView descriptionText,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.descriptionText = descriptionText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in a fixed order. The first lookup that returns null breaks out with
     * id still naming that view, so the error reports the first view that is absent.
     */
    @NonNull
    public static FtnFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.continueBtn;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.ftnDescriptionTxt;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.ftnRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.ftnTitleTxt;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view of any other type throws
            // ClassCastException.
            return new FtnFragmentBinding((ConstraintLayout) rootView, continueButton,
                descriptionText, recyclerView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a StringTable entry followed by the resource name.
        throw new NullPointerException(StringTable.get(19326).concat(missingId));
    }

    @NonNull
    public static FtnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the layout root rather than the parent is returned and bound.
     * When attachToParent is true, the root is added to parent afterwards, and parent must then
     * not be null.
     */
    @NonNull
    public static FtnFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ftn_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
