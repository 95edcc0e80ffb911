/*
 * Answers data-binding lookups for this module: layout tag to layout id, binding-resource id to
 * property name, and the mappers of the other modules it depends on. As built here, the layout and
 * tag-required tables are empty. So getLayoutId returns 0 for any tag, and both getDataBinder
 * overloads return null without creating a binding. Only BrIds holds entries. Each table is a
 * public static field that a static initializer fills once, when its class is first used.
 */
package com.dranero.android.sdk.actions;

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
    /**
     * Maps a layout id to a positive value when that layout's view must carry a tag.
     * SparseIntArray.get returns 0 for an id with no entry, and the binder methods read 0 as not
     * required.
     */
    public static final SparseIntArray tagRequiredIds;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 11 equals the number of mappers added below, so the list never has to
        // grow.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(11);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.dranero.account.orchestrator.DataBinderMapperImpl());
        arrayList.add(new com.dranero.account_info.DataBinderMapperImpl());
        arrayList.add(new com.dranero.account_selection.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.accessmanagement.iam.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.beerrecommender.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.checkout.paymentselection.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.fintech.invoice.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.ratings.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.sdk.commons.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.sdk.dataconsent.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, for example 5 or -1.
        return BrIds.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The table check short-circuits first. While no layout is marked, view is never read and
        // null is returned. A tagged view also gets null.
        if (tagRequiredIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, so callers cannot tell them apart.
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
        // The null and empty checks run before views[0] is read, so an empty array cannot throw
        // ArrayIndexOutOfBoundsException. Only the first view's tag is examined.
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        tagRequiredIds = sparseIntArray;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds;

        public LayoutIds() {
        }

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(0);
            layoutIds = hashMap;
        }
    }

    public static class BrIds {
        public static final SparseArray<String> names;

        public BrIds() {
        }

        static {
            // Key 0 is "_all", and keys 1 to 4 hold the names in alphabetical order. For example,
            // convertBrIdToString(3) returns "status".
            SparseArray<String> sparseArray = new SparseArray<>(5);
            names = sparseArray;
            sparseArray.put(0, "_all");
            names.put(1, "maxQuantity");
            names.put(2, "recommendationItem");
            names.put(3, "status");
            names.put(4, "viewModel");
        }
    }
}
