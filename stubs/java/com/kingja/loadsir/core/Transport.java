/*
 * Replacement for the LoadSir library (com.kingja.loadsir), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Changes a state's page (e.g. its text) before it is shown. */
public interface Transport {
    void order(Context context, View view);
}
