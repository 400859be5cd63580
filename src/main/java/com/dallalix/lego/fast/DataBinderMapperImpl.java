/*
 * Finds the data binding class for this module's two tagged layouts. getDataBinder turns a public
 * layout id into a local id, checks the root view's tag and builds the matching binding.
 * getLayoutId does the reverse lookup, from tag to layout id. Any layout or tag this mapper does
 * not know yields null or 0, and collectDependencies lists the mappers of the libraries it builds
 * on.
 */
package com.dallalix.lego.fast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.fast.databinding.LibLegoBaseTabFragmentLayoutBindingImpl;
import com.dallalix.lego.fast.databinding.LibLegoBaseTabLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LIBLEGOBASETABFRAGMENTLAYOUT = 1;

  private static final int LAYOUT_LIBLEGOBASETABLAYOUT = 2;

  /**
   * Maps public R.layout ids to the local ids 1 and 2; a missing key reads back as 0, which the
   * lookups treat as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_lego_base_tab_fragment_layout, LAYOUT_LIBLEGOBASETABFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_lego_base_tab_layout, LAYOUT_LIBLEGOBASETABLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id means the layout belongs to this module; any other id falls through
    // to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBLEGOBASETABFRAGMENTLAYOUT: {
          // The tag must be exactly the layout/name_0 string; a tag from any other layout fails
          // here instead of building the wrong binding class.
          if("layout/lib_lego_base_tab_fragment_layout_0".equals(tag)) {
            return new LibLegoBaseTabFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_lego_base_tab_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBLEGOBASETABLAYOUT: {
          if("layout/lib_lego_base_tab_layout_0".equals(tag)) {
            return new LibLegoBaseTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_lego_base_tab_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // No binding is built from a view array; for a known layout the first view must still carry a
    // tag, and null is returned either way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Example: the tag layout/lib_lego_base_tab_layout_0 gives R.layout.lib_lego_base_tab_layout;
    // an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, _all; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallalix.lego.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initialises nested holders on first use, so each table is built only when its lookup
   * is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/lib_lego_base_tab_fragment_layout_0", com.dallalix.lego.fast.R.layout.lib_lego_base_tab_fragment_layout);
      sKeys.put("layout/lib_lego_base_tab_layout_0", com.dallalix.lego.fast.R.layout.lib_lego_base_tab_layout);
    }
  }
}
