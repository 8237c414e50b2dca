/*
 * Replacement for the LoadSir library (com.kingja.loadsir), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page state (loading, empty, error...). A state is a layout; LoadService inflates it once per
 * registered view. Instances are shared between services, so a callback keeps no view state.
 */
public abstract class Callback {

    /** Tap on a state page (other than success) when the callback does not consume it. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state. */
    protected abstract int onCreateView();

    /** Return true to consume a tap on this state's page, so the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates this state's page into parent (not attached) and wires the reload tap. */
    public View createView(Context context, ViewGroup parent, final OnReloadListener listener) {
        // The page comes only from the layout id; LoadSir also lets a callback build its page in
        // code with onBuildView.
        final View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(v.getContext(), v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
