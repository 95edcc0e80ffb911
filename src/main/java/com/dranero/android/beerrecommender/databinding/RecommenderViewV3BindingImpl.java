/*
 * Binds the recommender layout's views to typed fields, with no layout variables or observed
 * fields. The public constructor has mapBindings collect the views into an 11-slot array, using
 * sViewsWithIds to place each id. The private constructor casts each slot to the matching
 * superclass field. The remaining methods only track whether a rebind is pending: mDirtyFlags
 * starts at -1, invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it to
 * 0 because there are no values to write to the views.
 */
package com.dranero.android.beerrecommender.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.beerrecommender.R;
import com.dranero.android.beesdsm.components.BeesButtonPrimaryMedium;
import com.dranero.android.beesdsm.components.BeesButtonSecondaryMedium;
import com.dranero.android.sdk.customviews.DynamicHeightViewPager;
import com.dranero.android.sdk.customviews.PagerIndicatorView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.BindingComponent;

public class RecommenderViewV3BindingImpl extends RecommenderViewV3Binding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array, from 1 to 10; slot 0 has no entry
     * here, and the private constructor casts it to a ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so a new binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;

    public RecommenderViewV3BindingImpl(final BindingComponent bindingComponent, final View view) {
        // 11 is the size of the array mapBindings fills: slots 0 through 10, all of which the
        // private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private RecommenderViewV3BindingImpl(final BindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (BeesButtonPrimaryMedium)bindings[10], (BeesButtonSecondaryMedium)bindings[9], (ConstraintLayout)bindings[0], (MaterialTextView)bindings[3], (MaterialTextView)bindings[2], (ConstraintLayout)bindings[1], (Guideline)bindings[8], (AppCompatImageView)bindings[4], (ConstraintLayout)bindings[7], (PagerIndicatorView)bindings[6], (DynamicHeightViewPager)bindings[5]);
        // Clears the tag on this layout before setRootTag attaches the binding to the root view.
        super.beerRecommenderLayout.setTag((Object)null);
        this.setRootTag(view);
        // Ensures hasPendingBindings is true right after construction, until the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so executing only resets the flags;
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flags are -1 from construction or 1 from invalidateAll; false after
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id and ignores the value; nothing is stored.
        return true;
    }

    static {
        RecommenderViewV3BindingImpl.sViewsWithIds.put(R.id.constraintLayout, 1);
        RecommenderViewV3BindingImpl.sViewsWithIds.put(R.id.beerRecommenderTitle, 2);
        RecommenderViewV3BindingImpl.sViewsWithIds.put(R.id.beerRecommenderSubTitle, 3);
        RecommenderViewV3BindingImpl.sViewsWithIds.put(R.id.logo_bees, 4);
        RecommenderViewV3BindingImpl.sViewsWithIds.put(R.id.recommenderViewPager, 5);
        RecommenderViewV3BindingImpl.sViewsWithIds.put(R.id.recommenderPagerIndicator, 6);
        RecommenderViewV3BindingImpl.sViewsWithIds.put(R.id.quickOrderProductsListRoot, 7);
        RecommenderViewV3BindingImpl.sViewsWithIds.put(R.id.guideline, 8);
        RecommenderViewV3BindingImpl.sViewsWithIds.put(R.id.algoSellingViewAll, 9);
        RecommenderViewV3BindingImpl.sViewsWithIds.put(R.id.algoSellingAddAllButton, 10);
    }
}
