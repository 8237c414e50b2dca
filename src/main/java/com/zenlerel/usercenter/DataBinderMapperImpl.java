/*
 * Links this module's layout resources to their binding classes, so the data-binding runtime can
 * build a binding for an inflated view. A layout resource id is first turned into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. Then the root view's tag is checked against the
 * expected tag string before the matching binding is constructed. Reverse lookups turn a tag
 * string back into a layout id and a BR id into its property name. collectDependencies lists the
 * mappers of the libraries this module uses, and all tables are filled in static initializers and
 * only read afterwards.
 */
package com.zenlerel.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.databinding.ActEditInfoBindingImpl;
import com.zenlerel.usercenter.databinding.ActSettingBindingImpl;
import com.zenlerel.usercenter.databinding.ActTrainRecordBindingImpl;
import com.zenlerel.usercenter.databinding.FragmentBindPhoneBindingImpl;
import com.zenlerel.usercenter.databinding.FragmentEditInfoBindingImpl;
import com.zenlerel.usercenter.databinding.FragmentLoginModeBindingImpl;
import com.zenlerel.usercenter.databinding.FragmentMeBindingImpl;
import com.zenlerel.usercenter.databinding.ItemTrainRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTEDITINFO = 1;

  private static final int LAYOUT_ACTSETTING = 2;

  private static final int LAYOUT_ACTTRAINRECORD = 3;

  private static final int LAYOUT_FRAGMENTBINDPHONE = 4;

  private static final int LAYOUT_FRAGMENTEDITINFO = 5;

  private static final int LAYOUT_FRAGMENTLOGINMODE = 6;

  private static final int LAYOUT_FRAGMENTME = 7;

  private static final int LAYOUT_ITEMTRAINRECORD = 8;

  /**
   * Keyed by R.layout id and valued by the local constants above; sized for the eight layouts
   * registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.usercenter.R.layout.act_edit_info, LAYOUT_ACTEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.usercenter.R.layout.act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.usercenter.R.layout.act_train_record, LAYOUT_ACTTRAINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.usercenter.R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.usercenter.R.layout.fragment_edit_info, LAYOUT_FRAGMENTEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.usercenter.R.layout.fragment_login_mode, LAYOUT_FRAGMENTLOGINMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.usercenter.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.usercenter.R.layout.item_train_record, LAYOUT_ITEMTRAINRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered here yields 0, and the method skips to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout with a _0 suffix, and it is what selects and validates the
      // binding, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTEDITINFO: {
          // Calling equals on the constant keeps this false rather than throwing when the tag is
          // some other kind of object.
          if ("layout/act_edit_info_0".equals(tag)) {
            return new ActEditInfoBindingImpl(component, view);
          }
          // A tag naming another layout means the view does not match the requested layout id, so
          // this throws instead of returning a binding of the wrong shape.
          throw new IllegalArgumentException("The tag for act_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTING: {
          if ("layout/act_setting_0".equals(tag)) {
            return new ActSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTRAINRECORD: {
          if ("layout/act_train_record_0".equals(tag)) {
            return new ActTrainRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_train_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new FragmentBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITINFO: {
          if ("layout/fragment_edit_info_0".equals(tag)) {
            return new FragmentEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINMODE: {
          if ("layout/fragment_login_mode_0".equals(tag)) {
            return new FragmentLoginModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINRECORD: {
          if ("layout/item_train_record_0".equals(tag)) {
            return new ItemTrainRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside this module's table, because every registered case either
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant: no layout of this module is matched here, so whenever it does not throw it
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, since reading it would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check; for example "layout/fragment_me_0" gives R.layout.fragment_me, while
   * null or unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards unboxing, since HashMap.get returns null for an absent key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For example 4 gives "viewModel"; ids outside 0 to 4 give null, since SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, which resolve layouts and BR ids owned by
    // those libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zenlerel.common.DataBinderMapperImpl());
    result.add(new com.zenlerel.ktx.DataBinderMapperImpl());
    result.add(new com.zenlerel.mvvmcore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so its table is built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Entries mirror the BR constants by value; a property added to BR needs a matching entry
      // here.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "itemData");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Built lazily on the first getLayoutId call; its keys are the same strings that getDataBinder
   * compares tags against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/act_edit_info_0", com.zenlerel.usercenter.R.layout.act_edit_info);
      sKeys.put("layout/act_setting_0", com.zenlerel.usercenter.R.layout.act_setting);
      sKeys.put("layout/act_train_record_0", com.zenlerel.usercenter.R.layout.act_train_record);
      sKeys.put("layout/fragment_bind_phone_0", com.zenlerel.usercenter.R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_edit_info_0", com.zenlerel.usercenter.R.layout.fragment_edit_info);
      sKeys.put("layout/fragment_login_mode_0", com.zenlerel.usercenter.R.layout.fragment_login_mode);
      sKeys.put("layout/fragment_me_0", com.zenlerel.usercenter.R.layout.fragment_me);
      sKeys.put("layout/item_train_record_0", com.zenlerel.usercenter.R.layout.item_train_record);
    }
  }
}
