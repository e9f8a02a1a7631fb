package com.appdynamics.eumagent.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.appdynamics.eumagent.runtime.private_.bx;
import com.appdynamics.eumagent.runtime.private_.bz;
import com.appdynamics.eumagent.runtime.private_.ca;
import com.appdynamics.eumagent.runtime.private_.cg;

import java.util.Map;

/**
 * Puts back the listeners each tracker recorded and then empties its map, so a second run restores
 * nothing.
 */
public final class Instrumentation$3 implements Runnable {
    private cg a;
    private bz b = null;
    private bx c = null;
    private ca d = null;

    Instrumentation$3(cg viewListenerRegistrar, bz buttonClickTracker, bx adapterClickTracker, ca focusTracker) {
        this.a = viewListenerRegistrar;
        this.b = buttonClickTracker;
        this.c = adapterClickTracker;
        this.d = focusTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null tracker is skipped, so any subset of the four may be passed in.
        cg viewListenerRegistrar = this.a;
        if (viewListenerRegistrar != null) {
            // Every key is cast to ViewGroup, so a non-ViewGroup key throws and stops the
            // remaining restores.
            for (Map.Entry<View, ViewGroup.OnHierarchyChangeListener> entry : viewListenerRegistrar.a.entrySet()) {
                ((ViewGroup) entry.getKey()).setOnHierarchyChangeListener(entry.getValue());
            }
            // Clearing after the loop keeps the map unchanged during iteration; clearing first
            // would lose the listeners.
            this.a.a.clear();
        }
        bz buttonClickTracker = this.b;
        if (buttonClickTracker != null) {
            for (Map.Entry<View, View.OnClickListener> entry2 : buttonClickTracker.a.entrySet()) {
                entry2.getKey().setOnClickListener(entry2.getValue());
            }
            this.b.a.clear();
        }
        bx adapterClickTracker = this.c;
        if (adapterClickTracker != null) {
            for (Map.Entry<AdapterView, AdapterView.OnItemClickListener> entry3 : adapterClickTracker.a.entrySet()) {
                entry3.getKey().setOnItemClickListener(entry3.getValue());
            }
            this.c.a.clear();
        }
        ca focusTracker = this.d;
        if (focusTracker != null) {
            for (Map.Entry<View, View.OnFocusChangeListener> entry4 : focusTracker.a.entrySet()) {
                entry4.getKey().setOnFocusChangeListener(entry4.getValue());
            }
            this.d.a.clear();
        }
    }
}
