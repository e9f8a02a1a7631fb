/*
 * Binds the children of R.layout.main_activity into one object whose public fields expose each
 * view by type. inflate and inflateWithParent inflate the layout and pass its root to bind, which
 * looks up each required child by id and builds the binding only when all of them are found. If a
 * lookup returns null, bind stops at the first missing view and throws a NullPointerException
 * naming that view's resource. The layout root must be a FrameLayout, because bind casts it and
 * getRoot returns it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

/**
 * A view binding for the main layout.
 */
public final class MainActivityBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; it is the view bind received, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView aboutDanskeAppDivider;

    @NonNull
    public final TextView aboutDanskeAppTxt;

    /**
     * Filled from the view with id backgroundBlockingView, so the field name and the layout id
     * differ.
     */
    @NonNull
    public final LoadingIndicator spinnerView;

    @NonNull
    public final TextView deactivateTxt;

    @NonNull
    public final ImageView developerSettingsDivider;

    @NonNull
    public final TextView developerSettingsTxt;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TextView howItWorksTxt;

    /**
     * A second LoadingIndicator, separate from spinnerView.
     */
    @NonNull
    public final LoadingIndicator loadingView;

    @NonNull
    public final TextView manageProfileText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView pendingRequestTxt;

    /**
     * Typed as plain View, like shadowView and secondaryContent, so bind applies no cast to it.
     */
    @NonNull
    public final View primaryContent;

    @NonNull
    public final TextView privacyTxt;

    @NonNull
    public final View secondaryContent;

    @NonNull
    public final ImageView settingsDivider;

    @NonNull
    public final TextView settingsTxt;

    @NonNull
    public final View shadowView;

    @NonNull
    public final ImageView sidebarToggleImg;

    @NonNull
    public final TextView userNameTxt;

    /**
     * Arguments are positional and several share a type, so bind must pass them in exactly this
     * order; the last three are primaryContent, privacyTxt and secondaryContent after userNameTxt,
     * which differs from the field order.
     */
    private MainActivityBinding(@NonNull FrameLayout rootLayout,
                                @NonNull ImageView aboutDanskeAppDivider,
                                @NonNull TextView aboutDanskeAppTxt,
                                @NonNull LoadingIndicator backgroundBlockingView,
                                @NonNull TextView deactivateTxt,
                                @NonNull ImageView developerSettingsDivider,
                                @NonNull TextView developerSettingsTxt,
                                @NonNull DrawerLayout drawerLayout,
                                @NonNull FrameLayout fragmentContainer,
                                @NonNull TextView howItWorksTxt,
                                @NonNull LoadingIndicator loadingView,
                                @NonNull TextView manageProfileText,
                                @NonNull TextView moreText,
                                @NonNull TextView pendingRequestTxt,
                                @NonNull ImageView settingsDivider,
                                @NonNull TextView settingsTxt,
                                @NonNull View shadowView,
                                @NonNull ImageView sidebarToggleImg,
                                @NonNull TextView userNameTxt,
                                @NonNull View primaryContent,
                                @NonNull TextView privacyTxt,
                                @NonNull View secondaryContent) {
        this.rootLayout = rootLayout;
        this.aboutDanskeAppDivider = aboutDanskeAppDivider;
        this.aboutDanskeAppTxt = aboutDanskeAppTxt;
        // The backgroundBlockingView argument is stored under the field name spinnerView.
        this.spinnerView = backgroundBlockingView;
        this.deactivateTxt = deactivateTxt;
        this.developerSettingsDivider = developerSettingsDivider;
        this.developerSettingsTxt = developerSettingsTxt;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.howItWorksTxt = howItWorksTxt;
        this.loadingView = loadingView;
        this.manageProfileText = manageProfileText;
        this.moreText = moreText;
        this.pendingRequestTxt = pendingRequestTxt;
        this.settingsDivider = settingsDivider;
        this.settingsTxt = settingsTxt;
        this.shadowView = shadowView;
        this.sidebarToggleImg = sidebarToggleImg;
        this.userNameTxt = userNameTxt;
        this.primaryContent = primaryContent;
        this.privacyTxt = privacyTxt;
        this.secondaryContent = secondaryContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same instance on every call, with no new lookup.
        return rootLayout;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor sized against a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than the
        // parent; that root is what bind needs.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to the parent before bind runs, so if a child is missing the view
        // stays attached even though the exception leaves no binding.
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so on failure this variable names the view that
        // was missing and the final throw can report it. Lookups run in a fixed order and stop at
        // the first null, so only the first absent view is reported when several are missing.
        int id;
        {
            id = R.id.aboutDanskeAppDivider;
            // findChildViewById returns null when no child has the id; a child that has the id but
            // is of another class fails the cast with ClassCastException instead.
            ImageView aboutDanskeAppDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (aboutDanskeAppDivider != null) {
                id = R.id.aboutDanskeAppTxt;
                TextView aboutDanskeAppTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (aboutDanskeAppTxt != null) {
                    id = R.id.backgroundBlockingView;
                    // This LoadingIndicator is the one stored as spinnerView.
                    LoadingIndicator backgroundBlockingView = (LoadingIndicator) ViewBindings.findChildViewById(rootView, id);
                    if (backgroundBlockingView != null) {
                        id = R.id.deactivateTxt;
                        TextView deactivateTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (deactivateTxt != null) {
                            id = R.id.developerSettingsDivider;
                            ImageView developerSettingsDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (developerSettingsDivider != null) {
                                id = R.id.developerSettingsTxt;
                                TextView developerSettingsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (developerSettingsTxt != null) {
                                    id = R.id.drawerLayout;
                                    DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (drawerLayout != null) {
                                        id = R.id.fragmentContainer;
                                        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (fragmentContainer != null) {
                                            id = R.id.howItWorksTxt;
                                            TextView howItWorksTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (howItWorksTxt != null) {
                                                id = R.id.loadingView;
                                                // Cast like backgroundBlockingView, so the layout
                                                // must use LoadingIndicator for this id too.
                                                LoadingIndicator loadingView = (LoadingIndicator) ViewBindings.findChildViewById(rootView, id);
                                                if (loadingView != null) {
                                                    id = R.id.manageProfileText;
                                                    TextView manageProfileText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (manageProfileText != null) {
                                                        id = R.id.moreText;
                                                        TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (moreText != null) {
                                                            id = R.id.pendingRequestTxt;
                                                            TextView pendingRequestTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (pendingRequestTxt != null) {
                                                                id = R.id.settingsDivider;
                                                                ImageView settingsDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (settingsDivider != null) {
                                                                    id = R.id.settingsTxt;
                                                                    TextView settingsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (settingsTxt != null) {
                                                                        id = R.id.shadowView;
                                                                        // No cast is applied, so any view class with this id
                                                                        // is accepted.
                                                                        View shadowView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (shadowView != null) {
                                                                            id = R.id.sidebarToggleImg;
                                                                            ImageView sidebarToggleImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (sidebarToggleImg != null) {
                                                                                id = R.id.userNameTxt;
                                                                                TextView userNameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (userNameTxt != null) {
                                                                                    // The content panes and the privacy entry, looked up after the rest in the same way.
                                                                                    id = R.id.primaryContent;
                                                                                    View primaryContent = ViewBindings.findChildViewById(rootView, id);
                                                                                    // From here the chain uses guards instead of
                                                                                    // nesting: id moves to the next view only when the
                                                                                    // current one was found, and a null skips the later
                                                                                    // lookups. For example, if privacyTxt is absent, id
                                                                                    // becomes privacyTxt here, the lookup below returns
                                                                                    // null, the next guard leaves id unchanged,
                                                                                    // secondaryContent is set to null without a lookup,
                                                                                    // and the throw names privacyTxt.
                                                                                    if (primaryContent != null) id = R.id.privacyTxt;
                                                                                    // When primaryContent is missing, this is null
                                                                                    // without a lookup and id still names
                                                                                    // primaryContent.
                                                                                    TextView privacyTxt = primaryContent == null ? null : (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (privacyTxt != null) id = R.id.secondaryContent;
                                                                                    View secondaryContent = privacyTxt == null ? null : ViewBindings.findChildViewById(rootView, id);
                                                                                    // The binding is built only on this path, with all
                                                                                    // views present; every other path falls through to
                                                                                    // the throw.
                                                                                    if (secondaryContent != null) {
                                                                                    // The cast requires the layout root to be a
                                                                                    // FrameLayout; any other root class throws
                                                                                    // ClassCastException here.
                                                                                    return new MainActivityBinding((FrameLayout) rootView,
                                                                                            aboutDanskeAppDivider,
                                                                                            aboutDanskeAppTxt,
                                                                                            backgroundBlockingView,
                                                                                            deactivateTxt,
                                                                                            developerSettingsDivider,
                                                                                            developerSettingsTxt,
                                                                                            drawerLayout,
                                                                                            fragmentContainer,
                                                                                            howItWorksTxt,
                                                                                            loadingView,
                                                                                            manageProfileText,
                                                                                            moreText,
                                                                                            pendingRequestTxt,
                                                                                            settingsDivider,
                                                                                            settingsTxt,
                                                                                            shadowView,
                                                                                            sidebarToggleImg,
                                                                                            userNameTxt,
                                                                                            primaryContent,
                                                                                            privacyTxt,
                                                                                            secondaryContent);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the stored id into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the StringTable entry 2483 text followed by the resource name.
        throw new NullPointerException(StringTable.get(2483).concat(missingId));
    }
}
