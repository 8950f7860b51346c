/*
 * Maps data binding layouts for this module, but with its tables as created, tagRequiredIds and
 * layoutIdMap are both empty. So getDataBinder returns null for every layout id and getLayoutId
 * returns 0 for every tag. Real bindings come from the mapper list that collectDependencies
 * returns.
 */
package com.weldetra.android.prime;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module; it has no layouts of its own and
 * delegates to the base adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds the layout ids whose root views must carry a tag. It is created with no entries, so
     * get returns the default 0 and the tag checks below do not fire while it stays empty.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag check runs only for listed layouts. A listed layout whose view has no tag throws
        // instead of returning null.
        if (tagRequiredIds.get(layoutId) > 0) {
            Object tagObj = view.getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before views[0] is read, which would otherwise fail.
        if (views == null || views.length == 0) return null;
        if (tagRequiredIds.get(layoutId) > 0) {

            // For a layout with several root views, only the first view's tag is checked.
            Object tagObj = views[0].getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 directly, the same result as a tag that is absent from the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
        // A missing key gives a null Integer, which becomes 0 here instead of being unboxed and
        // throwing.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
    }
}
