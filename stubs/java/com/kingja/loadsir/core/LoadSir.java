/*
 * Replacement for the LoadSir library (com.kingja.loadsir), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/** A set of page states and a default one; register() wraps a view so it can switch between them. */
public class LoadSir {
    private static volatile LoadSir defaultLoadSir;

    final List<Callback> callbacks;
    final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = new ArrayList<>(builder.callbacks);
        defaultCallback = builder.defaultCallback;
    }

    /** The app-wide set made by beginBuilder()...commit(); empty until then. */
    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) {
                    defaultLoadSir = new Builder().build();
                }
            }
        }
        return defaultLoadSir;
    }

    /** A builder whose commit() replaces the app-wide set. */
    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Wraps target in a container that shows the default state first; taps on state pages call listener. */
    public LoadService<Object> register(View target, Callback.OnReloadListener listener) {
        return new LoadService<>(this, target, listener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }

        public void commit() {
            // Replaces the app-wide instance, so a LoadSir got from getDefault() earlier keeps its
            // old set; LoadSir's commit changes the existing default in place.
            defaultLoadSir = build();
        }
    }
}
