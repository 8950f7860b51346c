/*
 * Resolves data-binding classes for five layouts in two directions: a layout resource id and an
 * inflated view give a binding object, and a layout tag string gives back the resource id. The
 * static LAYOUTS table serves only the tag lookup, while getDataBinder compares ids directly, so a
 * layout added to one must be added to the other. An unknown id yields null and an unknown tag
 * yields 0.
 */
package com.weldetra.android.eve.wear;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityWearDebugBinding;
import com.weldetra.android.eve.wear.databinding.MainActivityBinding;
import com.weldetra.android.eve.wear.databinding.PeriodFragmentBinding;
import com.weldetra.android.eve.wear.databinding.PeriodItemBinding;
import com.weldetra.android.eve.wear.databinding.StatusFragmentBinding;

import java.util.HashMap;

/**
 * Maps the wear layouts to their binding classes: the watch app's screens and the phone's wear debug
 * screen.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys have the form "layout/" plus the layout name plus "_0". For example,
   * "layout/period_item_0" maps to R.layout.period_item.
   */
  private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

  static {
    LAYOUTS.put("layout/activity_wear_debug_0", R.layout.activity_wear_debug);
    LAYOUTS.put("layout/main_activity_0", R.layout.main_activity);
    LAYOUTS.put("layout/period_fragment_0", R.layout.period_fragment);
    LAYOUTS.put("layout/period_item_0", R.layout.period_item);
    LAYOUTS.put("layout/status_fragment_0", R.layout.status_fragment);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each branch binds a view that is already inflated from the matching layout.
    if (layoutId == R.layout.activity_wear_debug) {
      return ActivityWearDebugBinding.bind(view, component);
    } else if (layoutId == R.layout.main_activity) {
      return MainActivityBinding.bind(view, component);
    } else if (layoutId == R.layout.period_fragment) {
      return PeriodFragmentBinding.bind(view, component);
    } else if (layoutId == R.layout.period_item) {
      return PeriodItemBinding.bind(view, component);
    } else if (layoutId == R.layout.status_fragment) {
      return StatusFragmentBinding.bind(view, component);
    }
    // Any other layout id gives null, which tells the caller this mapper does not handle it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = LAYOUTS.get(tag);
    // A tag missing from LAYOUTS, including null, gives 0, which is never a valid Android resource
    // id.
    return layoutId == null ? 0 : layoutId;
  }
}
