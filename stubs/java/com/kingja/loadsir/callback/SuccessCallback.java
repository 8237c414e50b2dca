/*
 * Replacement for the LoadSir library (com.kingja.loadsir), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.kingja.loadsir.callback;

/** The content state: the registered view itself is shown. */
public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
