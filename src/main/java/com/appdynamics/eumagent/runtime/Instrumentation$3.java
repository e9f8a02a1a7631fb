/*
 * Undoes view instrumentation: run puts back the listeners that up to four trackers recorded,
 * setting each saved listener on its view and then emptying that tracker's map. Each tracker is
 * optional, and a null one is skipped, so the runnable works with any subset of them.
 */
package com.appdynamics.eumagent.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.appdynamics.eumagent.runtime.private_.AdapterClickTracker;
import com.appdynamics.eumagent.runtime.private_.ButtonClickTracker;
import com.appdynamics.eumagent.runtime.private_.FocusTracker;
import com.appdynamics.eumagent.runtime.private_.ViewListenerRegistrar;

import java.util.Map;

public final class Instrumentation$3 implements Runnable {
    private ViewListenerRegistrar a;
    private ButtonClickTracker b = null;
    private AdapterClickTracker c = null;
    private FocusTracker d = null;

    /**
     * Any argument may be null, because run checks each field before using it.
     */
    Instrumentation$3(ViewListenerRegistrar viewListenerRegistrar, ButtonClickTracker buttonClickTracker, AdapterClickTracker adapterClickTracker, FocusTracker focusTracker) {
        this.a = viewListenerRegistrar;
        this.b = buttonClickTracker;
        this.c = adapterClickTracker;
        this.d = focusTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewListenerRegistrar viewListenerRegistrar = this.a;
        if (viewListenerRegistrar != null) {
            // Keys are held as View, so each one must really be a ViewGroup or the cast throws
            // ClassCastException; a null saved value leaves the view with no hierarchy listener.
            for (Map.Entry<View, ViewGroup.OnHierarchyChangeListener> entry : viewListenerRegistrar.originalListeners.entrySet()) {
                ((ViewGroup) entry.getKey()).setOnHierarchyChangeListener(entry.getValue());
            }
            // Cleared after the loop rather than inside it, so the iteration is not disturbed; a
            // later run with no new entries then changes nothing.
            this.a.originalListeners.clear();
        }
        ButtonClickTracker buttonClickTracker = this.b;
        if (buttonClickTracker != null) {
            for (Map.Entry<View, View.OnClickListener> entry2 : buttonClickTracker.listenerMap.entrySet()) {
                // The recorded click listener replaces whatever listener the view has now, so any
                // listener set after recording is dropped.
                entry2.getKey().setOnClickListener(entry2.getValue());
            }
            this.b.listenerMap.clear();
        }
        AdapterClickTracker adapterClickTracker = this.c;
        if (adapterClickTracker != null) {
            for (Map.Entry<AdapterView, AdapterView.OnItemClickListener> entry3 : adapterClickTracker.clickListeners.entrySet()) {
                entry3.getKey().setOnItemClickListener(entry3.getValue());
            }
            this.c.clickListeners.clear();
        }
        FocusTracker focusTracker = this.d;
        if (focusTracker != null) {
            for (Map.Entry<View, View.OnFocusChangeListener> entry4 : focusTracker.viewListeners.entrySet()) {
                entry4.getKey().setOnFocusChangeListener(entry4.getValue());
            }
            // Once this runs, the map of every non-null tracker is empty.
            this.d.viewListeners.clear();
        }
    }
}
