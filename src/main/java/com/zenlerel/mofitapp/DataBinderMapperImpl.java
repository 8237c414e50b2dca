/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap an inflated
 * view of that layout. A layout id first goes through a static table to a small local number from
 * 1 to 25. A switch on that number then checks the root view's tag and builds the matching binding
 * from the given component and view. Two more static tables answer reverse lookups: a tag string
 * back to its layout resource id, and a small binding-variable id back to its name. The mapper
 * also hands out one instance each of seven further mappers, so layouts it does not know can be
 * looked up there; all tables are filled in static initializers and only read afterwards.
 */
package com.zenlerel.mofitapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.databinding.ActRecordShareBindingImpl;
import com.zenlerel.mofitapp.databinding.ActScanBindBindingImpl;
import com.zenlerel.mofitapp.databinding.ActTestBindingImpl;
import com.zenlerel.mofitapp.databinding.ActivityCompleteTrainingBindingImpl;
import com.zenlerel.mofitapp.databinding.ActivityEmsContorlBindingImpl;
import com.zenlerel.mofitapp.databinding.ActivityMainBindingImpl;
import com.zenlerel.mofitapp.databinding.ActivitySelectDeviceBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentCompexContro2BindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentCompexControl1BindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentCompexControl3BindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentFreeControlMiniBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentFreeControlNanoBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentFreeModelBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentFreeWholeBodyBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentHomeFreeBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentNanoPagerBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentNanoVideoBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentNanosHomeBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentPulseTimeBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentRecycleviewBindingImpl;
import com.zenlerel.mofitapp.databinding.FragmentTestBindingImpl;
import com.zenlerel.mofitapp.databinding.ItemDeviceBindingImpl;
import com.zenlerel.mofitapp.databinding.ItemWholeMuscleBindingImpl;
import com.zenlerel.mofitapp.databinding.ViewStrengthBindingImpl;
import com.zenlerel.mofitapp.databinding.ViewStrengthScaleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup method returns a neutral value, null or 0, when a layout or id is simply unknown
 * here; exceptions are kept for a known layout whose root view has a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 25 with no gaps, one per layout. 0 is left unused because
   * the lookup table below reports a missing key as 0, so any positive value means the layout
   * belongs to this mapper.
   */
  private static final int LAYOUT_ACTRECORDSHARE = 1;

  private static final int LAYOUT_ACTSCANBIND = 2;

  private static final int LAYOUT_ACTTEST = 3;

  private static final int LAYOUT_ACTIVITYCOMPLETETRAINING = 4;

  private static final int LAYOUT_ACTIVITYEMSCONTORL = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 7;

  private static final int LAYOUT_FRAGMENTCOMPEXCONTRO2 = 8;

  private static final int LAYOUT_FRAGMENTCOMPEXCONTROL1 = 9;

  private static final int LAYOUT_FRAGMENTCOMPEXCONTROL3 = 10;

  private static final int LAYOUT_FRAGMENTFREECONTROLMINI = 11;

  private static final int LAYOUT_FRAGMENTFREECONTROLNANO = 12;

  private static final int LAYOUT_FRAGMENTFREEMODEL = 13;

  private static final int LAYOUT_FRAGMENTFREEWHOLEBODY = 14;

  private static final int LAYOUT_FRAGMENTHOMEFREE = 15;

  private static final int LAYOUT_FRAGMENTNANOPAGER = 16;

  private static final int LAYOUT_FRAGMENTNANOVIDEO = 17;

  private static final int LAYOUT_FRAGMENTNANOSHOME = 18;

  private static final int LAYOUT_FRAGMENTPULSETIME = 19;

  private static final int LAYOUT_FRAGMENTRECYCLEVIEW = 20;

  private static final int LAYOUT_FRAGMENTTEST = 21;

  private static final int LAYOUT_ITEMDEVICE = 22;

  private static final int LAYOUT_ITEMWHOLEMUSCLE = 23;

  private static final int LAYOUT_VIEWSTRENGTH = 24;

  private static final int LAYOUT_VIEWSTRENGTHSCALE = 25;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
   * 25 equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each resource id is paired with exactly one local constant. Adding a layout needs a new
    // constant, a put here, a switch case in getDataBinder and an entry in the inner tag table,
    // all spelled with the same layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_record_share, LAYOUT_ACTRECORDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_scan_bind, LAYOUT_ACTSCANBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_test, LAYOUT_ACTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_training, LAYOUT_ACTIVITYCOMPLETETRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ems_contorl, LAYOUT_ACTIVITYEMSCONTORL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compex_contro2, LAYOUT_FRAGMENTCOMPEXCONTRO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compex_control1, LAYOUT_FRAGMENTCOMPEXCONTROL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compex_control3, LAYOUT_FRAGMENTCOMPEXCONTROL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_control_mini, LAYOUT_FRAGMENTFREECONTROLMINI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_control_nano, LAYOUT_FRAGMENTFREECONTROLNANO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_model, LAYOUT_FRAGMENTFREEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_whole_body, LAYOUT_FRAGMENTFREEWHOLEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_free, LAYOUT_FRAGMENTHOMEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nano_pager, LAYOUT_FRAGMENTNANOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nano_video, LAYOUT_FRAGMENTNANOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nanos_home, LAYOUT_FRAGMENTNANOSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pulse_time, LAYOUT_FRAGMENTPULSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycleview, LAYOUT_FRAGMENTRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whole_muscle, LAYOUT_ITEMWHOLEMUSCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_strength, LAYOUT_VIEWSTRENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_strength_scale, LAYOUT_VIEWSTRENGTHSCALE);
  }

  /**
   * Single-root path: takes the inflated root view and the resource id of the layout it came from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_device yields 22, while a layout id missing from the table yields 0
    // and the method skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never made to carry a tag by this method.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected form, so this
      // fails at once rather than guessing a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the exact string "layout/<name>_0"
      // and build that layout's binding, else throw IllegalArgumentException naming the layout and
      // the tag actually received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTRECORDSHARE: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast; a tag that is not a String simply fails the match.
          if ("layout/act_record_share_0".equals(tag)) {
            // Example: a root tagged "layout/act_record_share_0" gets an ActRecordShareBindingImpl
            // built from the same component and view passed in.
            return new ActRecordShareBindingImpl(component, view);
          }
          // A tag that differs in any way, even only in its suffix such as "_1", ends up here, and
          // the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for act_record_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSCANBIND: {
          if ("layout/act_scan_bind_0".equals(tag)) {
            return new ActScanBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_scan_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTEST: {
          if ("layout/act_test_0".equals(tag)) {
            return new ActTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETETRAINING: {
          if ("layout/activity_complete_training_0".equals(tag)) {
            return new ActivityCompleteTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_training is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMSCONTORL: {
          if ("layout/activity_ems_contorl_0".equals(tag)) {
            return new ActivityEmsContorlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ems_contorl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDEVICE: {
          if ("layout/activity_select_device_0".equals(tag)) {
            return new ActivitySelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPEXCONTRO2: {
          if ("layout/fragment_compex_contro2_0".equals(tag)) {
            return new FragmentCompexContro2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compex_contro2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPEXCONTROL1: {
          if ("layout/fragment_compex_control1_0".equals(tag)) {
            return new FragmentCompexControl1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compex_control1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPEXCONTROL3: {
          if ("layout/fragment_compex_control3_0".equals(tag)) {
            return new FragmentCompexControl3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compex_control3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREECONTROLMINI: {
          if ("layout/fragment_free_control_mini_0".equals(tag)) {
            return new FragmentFreeControlMiniBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_control_mini is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREECONTROLNANO: {
          if ("layout/fragment_free_control_nano_0".equals(tag)) {
            return new FragmentFreeControlNanoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_control_nano is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEMODEL: {
          if ("layout/fragment_free_model_0".equals(tag)) {
            return new FragmentFreeModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_model is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEWHOLEBODY: {
          if ("layout/fragment_free_whole_body_0".equals(tag)) {
            return new FragmentFreeWholeBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_whole_body is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFREE: {
          if ("layout/fragment_home_free_0".equals(tag)) {
            return new FragmentHomeFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_free is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNANOPAGER: {
          if ("layout/fragment_nano_pager_0".equals(tag)) {
            return new FragmentNanoPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nano_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNANOVIDEO: {
          if ("layout/fragment_nano_video_0".equals(tag)) {
            return new FragmentNanoVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nano_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNANOSHOME: {
          if ("layout/fragment_nanos_home_0".equals(tag)) {
            return new FragmentNanosHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nanos_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPULSETIME: {
          if ("layout/fragment_pulse_time_0".equals(tag)) {
            return new FragmentPulseTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pulse_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLEVIEW: {
          if ("layout/fragment_recycleview_0".equals(tag)) {
            return new FragmentRecycleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycleview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        // Trace: R.layout.item_device gives 22, which lands here; the tag "layout/item_device_0"
        // gives an ItemDeviceBindingImpl, and any other tag throws.
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHOLEMUSCLE: {
          if ("layout/item_whole_muscle_0".equals(tag)) {
            return new ItemWholeMuscleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whole_muscle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTRENGTH: {
          if ("layout/view_strength_0".equals(tag)) {
            return new ViewStrengthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_strength is invalid. Received: " + tag);
        }
        // Local number 25, the last one. The switch has no default branch, so a positive number
        // without a case would leave the switch and reach the null return below.
        case  LAYOUT_VIEWSTRENGTHSCALE: {
          if ("layout/view_strength_scale_0".equals(tag)) {
            return new ViewStrengthScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_strength_scale is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with no local number, since each of the 25 cases either returns
    // or throws.
    return null;
  }

  /**
   * Multi-root path: takes an array of root views, and only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the same 0 result marks a layout that is
    // not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout with an untagged first view throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any layout in the table whose first view is tagged, this
      // overload ends at the null return; none of the 25 layouts gets a binding from an array of
      // views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as "layout/view_strength_0" into
   * R.layout.view_strength.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found value for both a null tag and an unknown tag, the same value the layout
    // table uses for a missing key.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here first loads that class and runs its static block, so
    // the tag map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag such as "layout/other_0"
    // returns 0 instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name, for example 4 into "viewModel"; ids outside 0 to 4
   * return null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the tag map, InnerBrLookup and its table are loaded on the first call that reaches
    // this line.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding one new instance of each of seven mappers: the data
   * binding base adapters, one from com.chad.library and five from com.zenlerel modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the number of adds below, so the list does not have to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zenlerel.common.DataBinderMapperImpl());
    result.add(new com.zenlerel.ktx.DataBinderMapperImpl());
    result.add(new com.zenlerel.moduletrain.DataBinderMapperImpl());
    result.add(new com.zenlerel.mvvmcore.DataBinderMapperImpl());
    result.add(new com.zenlerel.usercenter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names by id; 0 maps to "_all" and ids 1 to 4 hold the other four names in
   * alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 equals the five entries put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "itemData");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Tag-to-layout map, the inverse of the per-case tag strings in getDataBinder. Each key is
   * "layout/" plus the layout name plus "_0", and each value is that layout's R.layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 25 matches the 25 tags, one for each layout in the resource-id table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Keys must match the switch literals exactly; a tag accepted there but missing here would
      // still bind, yet getLayoutId would return 0 for it.
      sKeys.put("layout/act_record_share_0", R.layout.act_record_share);
      sKeys.put("layout/act_scan_bind_0", R.layout.act_scan_bind);
      sKeys.put("layout/act_test_0", R.layout.act_test);
      sKeys.put("layout/activity_complete_training_0", R.layout.activity_complete_training);
      sKeys.put("layout/activity_ems_contorl_0", R.layout.activity_ems_contorl);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_select_device_0", R.layout.activity_select_device);
      sKeys.put("layout/fragment_compex_contro2_0", R.layout.fragment_compex_contro2);
      sKeys.put("layout/fragment_compex_control1_0", R.layout.fragment_compex_control1);
      sKeys.put("layout/fragment_compex_control3_0", R.layout.fragment_compex_control3);
      sKeys.put("layout/fragment_free_control_mini_0", R.layout.fragment_free_control_mini);
      sKeys.put("layout/fragment_free_control_nano_0", R.layout.fragment_free_control_nano);
      sKeys.put("layout/fragment_free_model_0", R.layout.fragment_free_model);
      sKeys.put("layout/fragment_free_whole_body_0", R.layout.fragment_free_whole_body);
      sKeys.put("layout/fragment_home_free_0", R.layout.fragment_home_free);
      sKeys.put("layout/fragment_nano_pager_0", R.layout.fragment_nano_pager);
      sKeys.put("layout/fragment_nano_video_0", R.layout.fragment_nano_video);
      sKeys.put("layout/fragment_nanos_home_0", R.layout.fragment_nanos_home);
      sKeys.put("layout/fragment_pulse_time_0", R.layout.fragment_pulse_time);
      sKeys.put("layout/fragment_recycleview_0", R.layout.fragment_recycleview);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_whole_muscle_0", R.layout.item_whole_muscle);
      sKeys.put("layout/view_strength_0", R.layout.view_strength);
      sKeys.put("layout/view_strength_scale_0", R.layout.view_strength_scale);
    }
  }
}
