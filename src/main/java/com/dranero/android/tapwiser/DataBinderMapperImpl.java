/*
 * Serves as the application's data-binding mapper. It lists nine module mappers, among them the
 * actions mapper, which in turn lists its own set, and several appear in both lists. Layout
 * lookups use empty tables, so getLayoutId returns 0 and both getDataBinder overloads return null.
 * BrIds names ids 0 to 4. The static tag table is set before any method can run, and BrIds fills
 * its map in a static block right after the field initializer.
 */
package com.dranero.android.tapwiser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray tagRequiredIds;

    static {
        // Empty, so SparseIntArray.get returns 0 for any layout id.
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        tagRequiredIds = sparseIntArray;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 equals the number of mappers added.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(9);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.dranero.account.orchestrator.DataBinderMapperImpl());
        arrayList.add(new com.dranero.account_info.DataBinderMapperImpl());
        arrayList.add(new com.dranero.account_selection.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.accessmanagement.iam.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.fintech.invoice.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.sdk.actions.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.sdk.commons.DataBinderMapperImpl());
        arrayList.add(new com.dranero.android.sdk.dataconsent.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 4 return null.
        return BrIds.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        // A missing layout reads as 0, so an unmarked layout returns null here, before view is
        // touched.
        if (tagRequiredIds.get(layoutId) <= 0) {
            return null;
        }
        // A marked layout with a tagged view also returns null rather than a binding.
        if (view.getTag() != null) {
            return null;
        }
        // Reached only for a marked layout whose view has no tag.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and empty checks come before views[0], which prevents an index exception on an
        // empty array.
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag decides the outcome.
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both return 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    public static class LayoutIds {
        /**
         * Created empty with capacity 0, so no tag resolves to a layout id.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        public LayoutIds() {
        }
    }

    public static class BrIds {
        /**
         * The field initializer runs before the static block below, so names is non-null when the
         * puts execute.
         */
        public static final SparseArray<String> names = new SparseArray<>(5);

        static {
            // Ids map in alphabetical order after "_all"; for example, 2 gives
            // "recommendationItem".
            names.put(0, "_all");
            names.put(1, "maxQuantity");
            names.put(2, "recommendationItem");
            names.put(3, "status");
            names.put(4, "viewModel");
        }

        public BrIds() {
        }
    }
}
