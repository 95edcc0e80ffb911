/*
 * Answers data-binding lookups for this module and lists two dependencies, the base adapters
 * mapper and the commons module mapper. Its layout and tag-required tables are empty, so
 * getLayoutId gives 0 and both binder overloads return null. Only BR id 0 is named. The static
 * initializers fill the tables once; the methods only read them.
 */
package com.dranero.android.sdk.dataconsent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray tagRequiredIds;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.sdk.commons.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns "_all" for 0 and null for any other id.
        return BrIds.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // With no layout marked, get returns the default 0 and the method returns null without
        // reading view.
        if (tagRequiredIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is checked before the map lookup, and it gives the same 0 as a tag not found.
        if (tag == null) {
            return 0;
        }
        Integer num = LayoutIds.layoutIds.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checks run left to right, so views[0] is read only when the array is non-null, non-empty
        // and the layout is marked.
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    static {
        // No entries, so the tag requirement never applies.
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        tagRequiredIds = sparseIntArray;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds;

        public LayoutIds() {
        }

        static {
            // An empty map, so every lookup returns null and getLayoutId returns 0.
            HashMap<String, Integer> hashMap = new HashMap<>(0);
            layoutIds = hashMap;
        }
    }

    public static class BrIds {
        public static final SparseArray<String> names;

        public BrIds() {
        }

        static {
            // A single entry: key 0 to "_all".
            SparseArray<String> sparseArray = new SparseArray<>(1);
            names = sparseArray;
            sparseArray.put(0, "_all");
        }
    }
}
