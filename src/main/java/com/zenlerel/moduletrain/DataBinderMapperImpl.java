/*
 * Turns an inflated layout root into its binding in two steps. The resource id is first mapped to
 * a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the root's tag is checked against
 * the expected layout/..._0 string before the matching BindingImpl is built. getLayoutId runs the
 * other way, from tag to resource id, and convertBrIdToString names the ids in BR. All tables are
 * filled in static initialisers and only read afterwards.
 */
package com.zenlerel.moduletrain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.moduletrain.databinding.ActCourseDetailBindingImpl;
import com.zenlerel.moduletrain.databinding.ActTrainVideoBindingImpl;
import com.zenlerel.moduletrain.databinding.FragmentRecommendBindingImpl;
import com.zenlerel.moduletrain.databinding.ItemRecommendBindingImpl;
import com.zenlerel.moduletrain.databinding.ItemTrainProgramBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to its generated binding classes. Layouts from other
 * modules are handled by the mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout this module does not own.
   */
  private static final int LAYOUT_ACTCOURSEDETAIL = 1;

  private static final int LAYOUT_ACTTRAINVIDEO = 2;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 3;

  private static final int LAYOUT_ITEMRECOMMEND = 4;

  private static final int LAYOUT_ITEMTRAINPROGRAM = 5;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_* constants; the switch in getDataBinder needs
   * both sets to match.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.moduletrain.R.layout.act_course_detail, LAYOUT_ACTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.moduletrain.R.layout.act_train_video, LAYOUT_ACTTRAINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.moduletrain.R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.moduletrain.R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenlerel.moduletrain.R.layout.item_train_program, LAYOUT_ITEMTRAINPROGRAM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id missing from the table gives 0, the if is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so only unknown ids reach the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTCOURSEDETAIL: {
          // The tag must name this exact layout with the _0 suffix; equals on the literal also
          // handles a tag that is not a String, which simply fails the check.
          if ("layout/act_course_detail_0".equals(tag)) {
            return new ActCourseDetailBindingImpl(component, view);
          }
          // A tag from any other layout or variant throws rather than building a binding over the
          // wrong view tree.
          throw new IllegalArgumentException("The tag for act_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTRAINVIDEO: {
          if ("layout/act_train_video_0".equals(tag)) {
            return new ActTrainVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_train_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMEND: {
          if ("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINPROGRAM: {
          if ("layout/item_train_program_0".equals(tag)) {
            return new ItemTrainProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_program is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null without touching the tables.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag of views[0] is checked, and no case builds a binding from several roots, so
    // even a known id with a tagged first view returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_recommend_0" returns R.layout.item_recommend, while null or an
    // unknown tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0..4 returns null, as SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added; each one covers the layouts and variables
    // of another module or library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zenlerel.common.DataBinderMapperImpl());
    result.add(new com.zenlerel.ktx.DataBinderMapperImpl());
    result.add(new com.zenlerel.mvvmcore.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index is the BR id and the value its field name, so 3 gives "itemData".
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Keys are the same tags getDataBinder compares against, so each string must equal the
      // literal in the matching case.
      sKeys.put("layout/act_course_detail_0", com.zenlerel.moduletrain.R.layout.act_course_detail);
      sKeys.put("layout/act_train_video_0", com.zenlerel.moduletrain.R.layout.act_train_video);
      sKeys.put("layout/fragment_recommend_0", com.zenlerel.moduletrain.R.layout.fragment_recommend);
      sKeys.put("layout/item_recommend_0", com.zenlerel.moduletrain.R.layout.item_recommend);
      sKeys.put("layout/item_train_program_0", com.zenlerel.moduletrain.R.layout.item_train_program);
    }
  }
}
