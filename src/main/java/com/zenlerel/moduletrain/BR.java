/*
 * Binding variable ids used by setVariable and the tag lookups; DataBinderMapperImpl maps the same
 * numbers back to these names, so both must stay in step.
 */
package com.zenlerel.moduletrain;

/**
 * Ids of the binding variables. 0 (_all) stands for all of them at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int itemData = 3;

  public static final int viewModel = 4;
}
