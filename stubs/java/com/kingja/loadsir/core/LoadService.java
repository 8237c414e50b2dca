/*
 * Replacement for the LoadSir library (com.kingja.loadsir), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The registered view inside a FrameLayout that took its place (same index and layout params).
 * The success state shows the view; any other state shows its page over it, the view hidden.
 */
public class LoadService<T> {
    private final LoadSir loadSir;
    private final View target;
    private final Callback.OnReloadListener listener;
    private final FrameLayout container;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener listener) {
        this.loadSir = loadSir;
        this.target = target;
        this.listener = listener;
        Context context = target.getContext();
        container = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        }
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** Shows the state of that class, which must have been added to the LoadSir (success always can). */
    public void showCallback(Class<? extends Callback> callback) {
        // There is no thread switch here, so call this on the main thread; LoadSir posts calls
        // from other threads to the main looper.
        if (callback == SuccessCallback.class) {
            for (View page : pages.values()) {
                page.setVisibility(View.GONE);
            }
            target.setVisibility(View.VISIBLE);
        } else {
            View shown = page(callback);
            for (View page : pages.values()) {
                page.setVisibility(page == shown ? View.VISIBLE : View.GONE);
            }
            target.setVisibility(View.INVISIBLE);
        }
    }

    /** Lets transport change the page of that state (made now if it was not yet shown). */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(container.getContext(), page(callback));
        return this;
    }

    private View page(Class<? extends Callback> callback) {
        View page = pages.get(callback);
        if (page == null) {
            Callback found = null;
            for (Callback c : loadSir.callbacks) {
                if (c.getClass() == callback) {
                    found = c;
                }
            }
            if (found == null) {
                throw new IllegalArgumentException(callback.getName() + " was not added to this LoadSir");
            }
            // Every service inflates from the same Callback instance; LoadSir gives each
            // registered view its own copy of each callback.
            page = found.createView(container.getContext(), container, listener);
            page.setVisibility(View.GONE);
            container.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages.put(callback, page);
        }
        return page;
    }
}
