package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * View binding for R.layout.themed_activity, the layout of the themed screens (ThemedActivity and
 * the PIN login on it). The layout has one keypad and one loading indicator; the screens reach the
 * keypad as keypad (listener, visibility) and content (its theme), and the indicator as
 * loadingIndicator (session state), spinner (theme style, show and hide) and loadingOverlay.
 */
public final class ThemedActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final KeyboardView keypad;

    @NonNull
    public final KeyboardView content;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final LoadingIndicator loadingIndicator;

    @NonNull
    public final LoadingIndicator spinner;

    @NonNull
    public final LoadingIndicator loadingOverlay;

    private ThemedActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout formLayout,
            @NonNull FrameLayout fragmentContainer, @NonNull KeyboardView keypad,
            @NonNull TextView cancelButton, @NonNull LoadingIndicator loadingIndicator) {
        this.rootView = rootView;
        this.container = rootView;
        this.formLayout = formLayout;
        this.fragmentContainer = fragmentContainer;
        this.keypad = keypad;
        this.content = keypad;
        this.cancelButton = cancelButton;
        this.loadingIndicator = loadingIndicator;
        this.spinner = loadingIndicator;
        this.loadingOverlay = loadingIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemedActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.themed_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemedActivityBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so the exception names the first view not found.
        int id;
        missingId: {
            id = R.id.formLayout;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.keypad;
            KeyboardView keypad = ViewBindings.findChildViewById(rootView, id);
            if (keypad == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            return new ThemedActivityBinding((FrameLayout) rootView, formLayout, fragmentContainer,
                    keypad, cancelButton, loadingIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
