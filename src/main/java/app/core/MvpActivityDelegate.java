/*
 * Ties a presenter to an Activity's lifecycle. onCreate restores a stored presenter by ID or
 * creates a new one, hands it to providers and attaches the view; onSaveInstanceState writes the
 * ID into the bundle; onDestroy detaches the view and, unless the presenter is retained, destroys
 * it and drops it from PresenterStore. IDs are assigned, saved or used for lookup only when
 * keepAlive is set. getPresenter() reads the presenter back through providers, so it must be set
 * there before that call.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.UUID;

public class MvpActivityDelegate<V extends View2, P extends ApprovalCallbacks<V>>
    implements LifecycleDelegate
{
    protected static final String SAVE_KEY=null;
    /**
     * Set to {@code true} to log presenter interactions.
     */
    public static boolean DEBUG=false;
    private static final String LOG_TAG=null;
    /** Indicates whether the presenter is kept across configuration changes. */
    protected boolean keepAlive;
    /**
     * Holds the presenterStore ID across lifecycle events, as passed in the
     * {@link Bundle} parameter.
     */
    protected String presenterId=null;
    /** The {@link Activity}. */
    protected Activity activity;
    private ProviderFactory<V, P> providers;

    static {
        StringPool.initClass(MvpActivityDelegate.class, 620);
    }

    public MvpActivityDelegate(@NonNull Activity activity,
        @NonNull ProviderFactory<V, P> providers, boolean keepAlive) {
        // @NonNull is not enforced at run time, so both arguments are checked here.
        if (activity == null) {
            throw new NullPointerException(StringPool.get(17068));
        }
        if (providers == null) {
            throw new NullPointerException(StringPool.get(17067));
        }
        this.providers = providers;
        this.activity = activity;
        this.keepAlive = keepAlive;
    }

    /**
     * Creates a new presenter and, if kept alive, stores it under a new ID.
     * 
     * @return The presenter.
     * @throws NullPointerException If the factory returns none.
     */
    private P createPresenter() {
        // Throws rather than returning null, so callers in onCreate always receive a presenter
        // from here.
        P presenter=providers.createPresenter();
        if (presenter == null) {
            throw new NullPointerException(StringPool.get(17069)+ activity);
        }
        if (keepAlive) {
            // Each new presenter gets a fresh random ID; without keepAlive, presenterId stays
            // null, which later skips the store removal in onDestroy.
            this.presenterId=UUID.randomUUID().toString();
            PresenterStore.save(activity, this.presenterId, presenter);
        }
        return presenter;
    }

    static boolean isRetainable(boolean keepAlive, Activity activity) {
        // Example: keepAlive on while the activity is changing configuration gives true; keepAlive
        // on, finishing and not changing configuration gives false; keepAlive off always gives
        // false.
        return keepAlive && (activity.isChangingConfigurations() || !activity
            .isFinishing());
    }

    private P getPresenter() {
        final P presenter=providers.getPresenter();
        // Fails fast with an NPE instead of letting a null presenter reach attachView or
        // detachView.
        if (presenter == null) {
            throw new NullPointerException(StringPool.get(17071));
        }
        return presenter;
    }

    private V getView() {
        // The view is fetched from providers on every call, not cached.
        final V view=providers.getView();
        if (view == null) {
            throw new NullPointerException(StringPool.get(17070));
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        P p=null;
        // A bundle is consulted only when keepAlive is set; otherwise a new presenter is always
        // made.
        if (savedInstanceState != null && keepAlive) {
            presenterId=savedInstanceState.getString(StringPool.get(17074));
            if (DEBUG) {
                Log.d(StringPool.get(17073), 
                	StringPool.get(17075) +this.presenterId +StringPool.get(17076)+ providers
                    .getView());
            }
            if (presenterId != null) {
                p=(P)PresenterStore.restore(activity, presenterId);
                if (p != null) {
                    if (DEBUG) {
                        Log.d(StringPool.get(17073), 
                        	StringPool.get(17077)+ p +StringPool.get(17072)+ providers.getView());
                    }
                }
            }
            // Falls back to a new presenter when no ID was saved or the store returned nothing for
            // that ID.
            if (p == null) {
                p=createPresenter();
                if (DEBUG) {
                    Log.d(StringPool.get(17073), 
                    	StringPool.get(17078)+ this.presenterId 
                    	+ StringPool.get(17079)
                        + p + StringPool.get(17072)+ getView());
                }
            }
        } else {
            p=createPresenter();
            if (DEBUG) {
                Log.d(StringPool.get(17073), 
                	StringPool.get(17080)
                    + p + StringPool.get(17072)+ getView());
            }
        }
        if (p == null) {
            throw new IllegalStateException(StringPool.get(17083));
        }
        // Must come before getPresenter(), which reads the presenter back from providers.
        providers.setPresenter(p);
        getPresenter().attachView(getView());
        if (DEBUG) {
            Log.d(StringPool.get(17073), StringPool.get(17081) + getView() + 
            	StringPool.get(17082) + p);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onContentChanged() {
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        if (keepAlive && state != null) {
            // Writes the ID only when keepAlive is set and a bundle was given.
            state.putString(StringPool.get(17088), this.presenterId);
            if (DEBUG) {
                Log.d(StringPool.get(17091), 
                	StringPool.get(17089)
                    + this.presenterId + StringPool.get(17090)+ getView());
            }
        }
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onDestroy() {
        // A retained presenter only loses its view; otherwise it is destroyed and its store entry
        // is removed.
        boolean retainable=isRetainable(keepAlive, activity);
        getPresenter().detachView();
        if (!retainable) {
            getPresenter().destroy();
        }
        if (!retainable && presenterId != null) {
            PresenterStore.remove(activity, presenterId);
        }
        if (DEBUG) {
            Log.d(StringPool.get(17085),
                StringPool.get(17084)
                + getView() + (retainable ?
                StringPool.get(17086)
                : StringPool.get(17087)) + getPresenter());
        }
    }
}
