package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * View binding for R.layout.fragment_ashe: the web view, its footer link and the loading indicator.
 */
public final class FragmentAsheBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView footerLink;

    @NonNull
    public final LoadingIndicator loadingIndicator;

    @NonNull
    public final WebView webView;

    private FragmentAsheBinding(
        @NonNull FrameLayout rootView,
        @NonNull TextView footerLink,
        @NonNull LoadingIndicator loadingIndicator,
        @NonNull WebView webView) {
        this.rootView = rootView;
        this.footerLink = footerLink;
        this.loadingIndicator = loadingIndicator;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAsheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAsheBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ashe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAsheBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so the error after the block names the first missing view.
        int id;
        missingId:
        {
            id = R.id.footerLink;
            TextView footerLink = ViewBindings.findChildViewById(rootView, id);
            if (footerLink == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentAsheBinding((FrameLayout) rootView, footerLink, loadingIndicator, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringTable.get(19326).concat(missingId));
    }
}
