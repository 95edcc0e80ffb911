/*
 * Answers data-binding lookups for this module and names the base adapters mapper as its only
 * dependency. The layout table and the tag-required table are empty, so layout lookups return 0
 * and both getDataBinder overloads return null. The BR table holds only id 0. Static initializers
 * fill all three tables once.
 */
package com.dranero.android.sdk.commons;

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
        // There is a single dependency, so the capacity is 1.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0 finds no entry and yields null.
        return BrIds.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The empty tag table makes get return 0, so the method returns null before it reads view.
        if (tagRequiredIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // Both a null tag and a missing tag map to 0.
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
        // The length check guards views[0]: an empty array returns null instead of throwing.
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    static {
        // Empty, so no layout is marked as needing a tagged view.
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        tagRequiredIds = sparseIntArray;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds;

        public LayoutIds() {
        }

        static {
            // Empty, so every tag lookup misses and falls through to 0.
            HashMap<String, Integer> hashMap = new HashMap<>(0);
            layoutIds = hashMap;
        }
    }

    public static class BrIds {
        public static final SparseArray<String> names;

        public BrIds() {
        }

        static {
            // Only key 0, "_all", is present; convertBrIdToString(1) returns null.
            SparseArray<String> sparseArray = new SparseArray<>(1);
            names = sparseArray;
            sparseArray.put(0, "_all");
        }
    }
}
