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
 * View binding for R.layout.options_dialog: the continue row, four dismiss rows and their five labels.
 */
public final class OptionsDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout continueRow;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final LinearLayout firstDismissRow;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final LinearLayout fourthDismissRow;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final LinearLayout secondDismissRow;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final LinearLayout thirdDismissRow;

    @NonNull
    public final TextView thirdLabel;

    private OptionsDialogBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout continueRow,
        @NonNull TextView fifthLabel,
        @NonNull LinearLayout firstDismissRow,
        @NonNull TextView firstLabel,
        @NonNull LinearLayout fourthDismissRow,
        @NonNull TextView fourthLabel,
        @NonNull LinearLayout secondDismissRow,
        @NonNull TextView secondLabel,
        @NonNull LinearLayout thirdDismissRow,
        @NonNull TextView thirdLabel) {
        this.rootView = rootView;
        this.continueRow = continueRow;
        this.fifthLabel = fifthLabel;
        this.firstDismissRow = firstDismissRow;
        this.firstLabel = firstLabel;
        this.fourthDismissRow = fourthDismissRow;
        this.fourthLabel = fourthLabel;
        this.secondDismissRow = secondDismissRow;
        this.secondLabel = secondLabel;
        this.thirdDismissRow = thirdDismissRow;
        this.thirdLabel = thirdLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.options_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsDialogBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so the error after the block names the first missing view.
        int id;
        missingId:
        {
            id = R.id.continueRow;
            LinearLayout continueRow = ViewBindings.findChildViewById(rootView, id);
            if (continueRow == null) {
                break missingId;
            }

            id = R.id.fifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.firstDismissRow;
            LinearLayout firstDismissRow = ViewBindings.findChildViewById(rootView, id);
            if (firstDismissRow == null) {
                break missingId;
            }

            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.fourthDismissRow;
            LinearLayout fourthDismissRow = ViewBindings.findChildViewById(rootView, id);
            if (fourthDismissRow == null) {
                break missingId;
            }

            id = R.id.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.secondDismissRow;
            LinearLayout secondDismissRow = ViewBindings.findChildViewById(rootView, id);
            if (secondDismissRow == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.thirdDismissRow;
            LinearLayout thirdDismissRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdDismissRow == null) {
                break missingId;
            }

            id = R.id.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            return new OptionsDialogBinding((LinearLayout) rootView, continueRow, fifthLabel, firstDismissRow, firstLabel, fourthDismissRow, fourthLabel, secondDismissRow, secondLabel, thirdDismissRow, thirdLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringTable.get(19326).concat(missingId));
    }
}
